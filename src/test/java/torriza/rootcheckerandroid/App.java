/*
 * Test helpers that drive MainActivity under Robolectric. Both start and tap drain the main looper
 * afterwards, so committed fragment transactions and queued UI work have run before texts or the
 * shown fragment are read.
 */
package torriza.rootcheckerandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Starts the app and taps through it as a user would. */
public final class App {

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static Fragment shown(Activity activity) {
        // Uses the platform fragment manager, which the stub FragmentActivity also returns as its
        // support manager.
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }
}
