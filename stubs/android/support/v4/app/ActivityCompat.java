package android.support.v4.app;

import android.support.v4.content.ContextCompat;

/**
 * Stand-in for the support library's ActivityCompat; checkSelfPermission comes from ContextCompat.
 */
public class ActivityCompat extends ContextCompat {
}
