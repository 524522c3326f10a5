/*
 * Checks screen switching: the root screen appears on start, then each button, tapped in turn,
 * puts its own fragment into the container.
 */
package torriza.rootcheckerandroid;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torriza.rootcheckerandroid.fragments.AboutFragment;
import torriza.rootcheckerandroid.fragments.DeviceInfoFragment;
import torriza.rootcheckerandroid.fragments.HistoryFragment;
import torriza.rootcheckerandroid.fragments.RootInfoFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnRootScreenAndEachButtonBringsItsScreen() {
        MainActivity activity = App.start();
        assertTrue(App.shown(activity) instanceof RootInfoFragment);

        App.tap(activity, R.id.button_device_info);
        assertTrue(App.shown(activity) instanceof DeviceInfoFragment);
        App.tap(activity, R.id.button_history);
        assertTrue(App.shown(activity) instanceof HistoryFragment);
        App.tap(activity, R.id.button_about);
        assertTrue(App.shown(activity) instanceof AboutFragment);
        // Ending on the root button checks a switch back to a screen already shown, not only the
        // one put there at start.
        App.tap(activity, R.id.button_root);
        assertTrue(App.shown(activity) instanceof RootInfoFragment);
    }
}
