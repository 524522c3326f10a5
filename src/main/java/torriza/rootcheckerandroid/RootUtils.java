package torriza.rootcheckerandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Root checks: the build's tags, the su and busybox binaries in the usual folders, and the known
 * root-manager apps.
 */
public class RootUtils {

    /**
     * Public and mutable so a test can point one entry at a temporary folder. Every entry ends in
     * a slash because the name is appended directly.
     */
    public static String[] searchPaths = {"/sbin/", "/system/bin/", "/system/xbin/",
            "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/",
            "/data/local/"};

    private static final String[] rootApps = {"eu.chainfire.supersu", "com.topjohnwu.magisk",
            "com.noshufou.android.su", "com.koushikdutta.superuser"};

    /**
     * The first of searchPaths that holds a file of that name, else a single space.
     */
    public static String findBinaryPath(String name) {
        for (String path : searchPaths) {
            if (new File(path + name).exists()) {
                return path;
            }
        }
        // A single space, not empty or null, means not found; both callers compare against exactly
        // " ".
        return " ";
    }

    public static boolean hasSuBinary() {
        return !findBinaryPath("su").equals(" ");
    }

    public static boolean isBusyBoxInstalled() {
        return !findBinaryPath("busybox").equals(" ");
    }

    public static boolean isDeviceRooted(Context context) {
        // TAGS may be null. The first check that hits returns, so later ones are not run.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        if (hasSuBinary()) {
            return true;
        }
        PackageManager packageManager = context.getPackageManager();
        for (String app : rootApps) {
            try {
                // Only the exception matters: any of these packages being found counts as rooted.
                packageManager.getPackageInfo(app, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed, try the next one
            }
        }
        return false;
    }
}
