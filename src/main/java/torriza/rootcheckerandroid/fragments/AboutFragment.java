/*
 * Inflates the about screen, finds its banner ad view and starts loading an ad built from a
 * default request, then returns the inflated view to the fragment host.
 */
package torriza.rootcheckerandroid.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import torriza.rootcheckerandroid.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AboutFragment extends Fragment {

    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false for attachToRoot leaves adding this view to the container to the fragment
        // host.
        View root = inflater.inflate(R.layout.about_fragment, container, false);

        adView =(AdView) root.findViewById(R.id.adViewAbout);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return root;
    }
}
