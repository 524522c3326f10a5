/*
 * Checks the history screen against checks made on the root screen. Two refreshes, the first with
 * no su and the second after su is installed in a searched folder, give two rows with the newer
 * one first. No stored check gives an empty list.
 */
package torriza.rootcheckerandroid.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torriza.rootcheckerandroid.App;
import torriza.rootcheckerandroid.R;
import torriza.rootcheckerandroid.SearchPaths;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    /**
     * Gives the temporary folder and puts RootUtils.searchPaths back after each test, so the
     * installed su cannot reach other tests.
     */
    @Rule
    public SearchPaths searchPaths = new SearchPaths();

    private static String rowText(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachCheckNewestFirst() throws Exception {
        Activity activity = App.start();
        RootInfoFragmentTest.refresh(activity);
        String path = searchPaths.install("su");
        RootInfoFragmentTest.refresh(activity);
        // Taken after the second refresh, so it holds the newest time; the first row's date must
        // match it.
        String newest = App.text(activity, R.id.last_checked);

        App.tap(activity, R.id.button_history);
        // The stub RecyclerView is a ListView, so rows are read as its laid-out children.
        ListView list = (ListView) activity.findViewById(R.id.my_recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals(newest, rowText(list, 0, R.id.history_date));
        assertEquals("Device is Rooted", rowText(list, 0, R.id.history_root));
        assertEquals("SU found in " + path, rowText(list, 0, R.id.history_su));
        assertEquals("Busy Box not Installed", rowText(list, 0, R.id.history_busy_box));
        assertEquals("Device Not Rooted", rowText(list, 1, R.id.history_root));
        assertEquals("SU Not Found", rowText(list, 1, R.id.history_su));
    }

    @Test
    public void showsNoRowsWithNoCheckStored() {
        Activity activity = App.start();
        App.tap(activity, R.id.button_history);
        ListView list = (ListView) activity.findViewById(R.id.my_recycler_view);
        assertEquals(0, list.getCount());
    }
}
