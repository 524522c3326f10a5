/*
 * Runs root checks and records them. checkRoot looks up the status views, asks RootUtils about
 * root, an su binary and BusyBox, writes coloured results and keeps their texts in fields.
 * recordCheck then saves the current time and appends a HistoryItem built from those texts to the
 * JSON history that HistoryFragment shows. onCreateView runs one unrecorded check; each refresh
 * tap runs a check, records it and starts a thread that animates the button label through the
 * activity supplied by onAttach.
 */
package torriza.rootcheckerandroid.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import torriza.rootcheckerandroid.HistoryItem;
import torriza.rootcheckerandroid.Prefs;
import torriza.rootcheckerandroid.R;
import torriza.rootcheckerandroid.RootUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RootInfoFragment extends Fragment {

    TextView rootStatus;
    TextView superUserStatus;
    TextView busyBoxStatus;
    TextView pathStatus;
    TextView lastChecked;
    Context context;
    Button refreshButton;

    View rootView;
    /**
     * Holds the current label animation; a tap while it is alive is ignored, which limits checks
     * to about one every two seconds.
     */
    Thread checkThread;
    /**
     * Set in onAttach and used by the animation thread to post label changes; it stays null if the
     * fragment is attached to a context that is not an Activity.
     */
    Activity activity;
    /**
     * Result texts from the latest checkRoot call, which recordCheck stores; they are null until
     * checkRoot has run.
     */
    String rootStatusText;
    String busyBoxText;
    String suText;

    private AdView adView;

    /**
     * Must run after checkRoot, since it reads the three result texts and the lastChecked view
     * that checkRoot assigns. The whole history is loaded, extended by one entry and written back,
     * and nothing here trims it, so it grows by one item per recorded check.
     */
    private void recordCheck(){

        Date currentTime = Calendar.getInstance().getTime();

        // The key is the resource id number as text, not the string resource's value; checkRoot
        // reads the last-checked time back with the same key.
        Prefs.save(context, String.valueOf(R.string.SP_last_checked), currentTime.toString());

        lastChecked.setText(currentTime.toString());
        lastChecked.setTextColor(ContextCompat.getColor(context,R.color.darkgrey));

        Gson gson = new Gson();
        String json = Prefs.load(context, String.valueOf(R.string.SP_history));
        Type type = new TypeToken<List<HistoryItem>>() {
        }.getType();
        List<HistoryItem> historyList = new ArrayList<>();

        if(json != null) {
            historyList = gson.fromJson(json, type);
        }

        historyList.add(new HistoryItem(currentTime,rootStatusText,suText,busyBoxText));

        json = new Gson().toJson(historyList);

        Prefs.save(context,String.valueOf(R.string.SP_history),json);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.root_info_fragment, container, false);

        refreshButton = (Button) rootView.findViewById(R.id.refresh);

        context = getContext();

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A live thread means the previous animation, started by an earlier tap, has not
                // finished yet, so this tap is dropped.
                if(checkThread != null)
                    if (checkThread.isAlive()) {
                        return;
                    }
                refreshButton.setEnabled(false);
                checkRoot();
                recordCheck();
                // Cycles the button label through the "CHECKING" steps, then back to "REFRESH"
                checkThread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // Object.wait needs the caller to hold the monitor of the object it is
                        // called on, here the Runnable itself; without this block each wait would
                        // throw IllegalMonitorStateException. Nothing calls notify, so each wait
                        // simply times out after 500 ms.
                        synchronized (this) {

                            try {

                                wait(500);

                                // Views may only change on the main thread, so each label step is
                                // posted through the activity.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            refreshButton.setText("CHECKING.");
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                wait(500);

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            refreshButton.setText("CHECKING..");
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                wait(500);

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            refreshButton.setText("CHECKING...");
                                        }
                                        catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                // After four 500 ms pauses, about two seconds in all, the label
                                // goes back to REFRESH and the thread ends, which lets the next
                                // tap through the isAlive check.
                                wait(500);

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            refreshButton.setText("REFRESH");
                                        }catch(Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                });

                // The thread was just created, so isAlive() is false here and start() always runs.
                if(!checkThread.isAlive())
                    checkThread.start();
                refreshButton.setEnabled(true);
            }
        });
        // Failures of this first check are only logged, leaving later views with their layout
        // text; this check is not added to the history.
        try {
            checkRoot();
        }catch (Exception e){
            Log.d("Sam",e.toString());
        }

        adView =(AdView) rootView.findViewById(R.id.adViewRoot);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return rootView;
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        if (c instanceof Activity){
            this.activity =(Activity) c;
        }

    }

    public void checkRoot(){

        // Views are looked up on every call; recordCheck relies on lastChecked being assigned
        // here.
        this.rootStatus = (TextView) rootView.findViewById(R.id.root_status);
        this.superUserStatus = (TextView) rootView.findViewById(R.id.super_user);
        this.busyBoxStatus = (TextView) rootView.findViewById(R.id.busy_box);
        this.pathStatus = (TextView) rootView.findViewById(R.id.path);
        this.lastChecked = (TextView) rootView.findViewById(R.id.last_checked);

        if (RootUtils.isDeviceRooted(getContext())) {
            rootStatus.setText("Device is Rooted");
            rootStatusText = "Device is Rooted";
            rootStatus.setTextColor(ContextCompat.getColor(context,R.color.green));
        }else {
            rootStatus.setText("Device Not Rooted");
            rootStatusText = "Device Not Rooted";
            rootStatus.setTextColor(ContextCompat.getColor(context,R.color.red));
        }

        if(RootUtils.hasSuBinary()){
            String suPath = RootUtils.findBinaryPath("su");
            // A path equal to a single space gives "SU found " with no location; any other value
            // is appended, as in "SU found in " followed by the path.
            superUserStatus.setText("SU found"+(suPath.equalsIgnoreCase(" ")?" ":" in "+suPath));
            superUserStatus.setTextColor(ContextCompat.getColor(context,R.color.green));
            suText =
                    "SU found"+(suPath.equalsIgnoreCase(" ")?" ":" in "+suPath);
        }
        else {
            superUserStatus.setText("SU Not Found");
            superUserStatus.setTextColor(ContextCompat.getColor(context,R.color.red));
            suText =
                    "SU Not Found";

        }

        if (RootUtils.isBusyBoxInstalled()) {
            busyBoxStatus.setText("Busy Box Installed");
            busyBoxStatus.setTextColor(ContextCompat.getColor(context,R.color.green));
            busyBoxText = "Busy Box Installed";
        }
        else {
            busyBoxStatus.setText("Busy Box not Installed");
            busyBoxStatus.setTextColor(ContextCompat.getColor(context,R.color.red));
            busyBoxText = "Busy Box not Installed";
        }

        // Shows the last saved check time; on a refresh tap recordCheck overwrites it right after
        // this method returns.
        lastChecked.setText(Prefs.load(context, String.valueOf(R.string.SP_last_checked)));
        lastChecked.setTextColor(ContextCompat.getColor(context, R.color.darkgrey));

        // Arrays.toString renders the search paths in the form "[a, b, c]".
        pathStatus.setText(Arrays.toString(RootUtils.searchPaths));
        pathStatus.setTextColor(ContextCompat.getColor(context,R.color.darkgrey));
    }
}
