package torriza.rootcheckerandroid;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Strings kept in the app's SharedPreferences.
 */
public class Prefs {

    public static void save(Context context, String key, String value) {
        // apply() writes to disk in the background, but a load right after already sees the new
        // value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /** Null for a key never saved. */
    public static String load(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
