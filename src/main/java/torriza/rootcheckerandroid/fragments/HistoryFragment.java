/*
 * Shows the saved check history in a vertical RecyclerView. onCreateView reads the JSON list that
 * RootInfoFragment.recordCheck writes, turns it into HistoryItem objects with Gson, reverses it
 * and hands it to HistoryAdapter. The list is read once per view creation, so later checks appear
 * only after the view is recreated.
 */
package torriza.rootcheckerandroid.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import torriza.rootcheckerandroid.HistoryItem;
import torriza.rootcheckerandroid.Prefs;
import torriza.rootcheckerandroid.R;
import torriza.rootcheckerandroid.adapters.HistoryAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryFragment extends Fragment {


    private RecyclerView.Adapter adapter;

    private List<HistoryItem> historyList;

    private RecyclerView recyclerView;

    View rootView;

    Context context;
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.history_fragment, container, false);

        context = getActivity();

        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);
        // The RecyclerView's own size does not depend on its items, so it can skip relayouts when
        // the adapter's content changes.
        recyclerView.setHasFixedSize(true);
        historyList = new ArrayList<>();
        Gson gson = new Gson();
        // The key is the resource id number turned into text, built the same way as in
        // RootInfoFragment, so both fragments address the same stored entry.
        String json = Prefs.load(context, String.valueOf(R.string.SP_history));
        // The anonymous TypeToken subclass keeps List<HistoryItem> despite erasure, so Gson builds
        // HistoryItem elements.
        Type type = new TypeToken<List<HistoryItem>>() {
        }.getType();
        // With nothing stored, the empty list stays and the adapter shows no rows.
        if(json != null) {
            historyList = gson.fromJson(json, type);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Newest entries first
        Collections.reverse(historyList);
        adapter = new HistoryAdapter(context,historyList);
        recyclerView.setAdapter(adapter);

        adView =(AdView) rootView.findViewById(R.id.adViewHistory);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return rootView;

    }
}
