/*
 * Tests the root screen and RootUtils under Robolectric. A plain device finds nothing, while su
 * and busybox in a searched folder read as rooted. Each Refresh animates its label, stores its
 * time and adds one history entry. Test-keys or a root-manager app alone count as rooted.
 */
package torriza.rootcheckerandroid.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.Button;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import torriza.rootcheckerandroid.App;
import torriza.rootcheckerandroid.HistoryItem;
import torriza.rootcheckerandroid.Prefs;
import torriza.rootcheckerandroid.R;
import torriza.rootcheckerandroid.RootUtils;
import torriza.rootcheckerandroid.SearchPaths;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RootInfoFragmentTest {

    @Rule
    public SearchPaths searchPaths = new SearchPaths();

    /** Taps Refresh and waits for the label animation to end. */
    static void refresh(Activity activity) throws InterruptedException {
        // The check runs on checkThread, so joining it waits for that thread to end. Idling then
        // runs the main-thread work queued meanwhile, before the caller reads the labels.
        App.tap(activity, R.id.refresh);
        ((RootInfoFragment) App.shown(activity)).checkThread.join();
        App.idle();
    }

    @Test
    public void plainDeviceShowsNothingFound() {
        Activity activity = App.start();

        assertEquals("Device Not Rooted", App.text(activity, R.id.root_status));
        assertEquals("SU Not Found", App.text(activity, R.id.super_user));
        assertEquals("Busy Box not Installed", App.text(activity, R.id.busy_box));
        // With nothing found, the path label lists the whole search list in Arrays.toString form.
        assertEquals(Arrays.toString(RootUtils.searchPaths), App.text(activity, R.id.path));
    }

    @Test
    public void suAndBusyBoxInASearchedFolderShowAsRooted() throws Exception {
        // Installed before start because the screen checks when it opens, with no Refresh tap.
        String path = searchPaths.install("su", "busybox");
        Activity activity = App.start();

        assertEquals("Device is Rooted", App.text(activity, R.id.root_status));
        assertEquals("SU found in " + path, App.text(activity, R.id.super_user));
        assertEquals("Busy Box Installed", App.text(activity, R.id.busy_box));
    }

    private static int historySize(Context context) {
        // The key is the SP_history resource id as a number, not the string's text. With nothing
        // stored, Gson gives null and length throws.
        String json = Prefs.load(context, String.valueOf(R.string.SP_history));
        return new Gson().fromJson(json, HistoryItem[].class).length;
    }

    @Test
    public void eachRefreshShowsAndStoresItsTimeAndAddsOneHistoryEntry() throws Exception {
        Activity activity = App.start();
        String lastCheckedKey = String.valueOf(R.string.SP_last_checked);
        Button button = (Button) activity.findViewById(R.id.refresh);

        App.tap(activity, R.id.refresh);
        List<String> labels = new ArrayList<>(Arrays.asList("REFRESH"));
        // Polls every 20 ms, at most 200 times, keeping a label only when it differs from the last
        // one kept, so each animation step counts once however long it lasts; it stops at five
        // labels.
        for (int i = 0; i < 200 && labels.size() < 5; i++) {
            Thread.sleep(20);
            App.idle();
            String label = button.getText().toString();
            if (!label.equals(labels.get(labels.size() - 1))) {
                labels.add(label);
            }
        }
        assertEquals(Arrays.asList("REFRESH", "CHECKING.", "CHECKING..", "CHECKING...", "REFRESH"), labels);
        String first = Prefs.load(activity, lastCheckedKey);
        assertNotNull(first);
        assertEquals(first, App.text(activity, R.id.last_checked));
        assertEquals(1, historySize(activity));

        refresh(activity);
        String second = Prefs.load(activity, lastCheckedKey);
        assertNotEquals(first, second);
        assertEquals(second, App.text(activity, R.id.last_checked));
        assertEquals(2, historySize(activity));
    }

    @Test
    public void testKeysOrARootManagerAppAloneMakeTheDeviceRooted() {
        Context context = RuntimeEnvironment.getApplication();
        // False only while the default tags lack test-keys, no su is in a searched folder and no
        // listed root-manager app is installed.
        assertFalse(RootUtils.isDeviceRooted(context));

        ShadowBuild.setTags("release-keys,test-keys");
        assertTrue(RootUtils.isDeviceRooted(context));

        // Tags are reset to release-keys so that only the installed package, one of the listed
        // root-manager apps, can make the result true.
        ShadowBuild.setTags("release-keys");
        PackageInfo app = new PackageInfo();
        app.packageName = "com.topjohnwu.magisk";
        shadowOf(context.getPackageManager()).installPackage(app);
        assertTrue(RootUtils.isDeviceRooted(context));
    }
}
