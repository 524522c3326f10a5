package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's LinearLayoutManager: RecyclerView lays its rows out in a
 * vertical list already.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Ignores the context and arranges nothing, unlike the library's.
     */
    public LinearLayoutManager(Context context) {
    }
}
