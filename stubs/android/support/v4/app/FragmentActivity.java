package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's FragmentActivity: the platform FragmentManager hosts the
 * fragments.
 */
public class FragmentActivity extends Activity {

    /**
     * Returns the platform manager; the library returns its own.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
