package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the support library's ContextCompat: both calls hand on to the Context.
 */
public class ContextCompat {

    public static int getColor(Context context, int id) {
        // Needs API 23; the library also serves older levels.
        return context.getColor(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
