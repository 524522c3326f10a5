/*
 * Opens the device-info screen after fixing shadowed system values and compares each label with
 * its expected text. The second test checks that the serial stays behind a red notice until
 * READ_PHONE_STATE is granted.
 */
package torriza.rootcheckerandroid.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

import torriza.rootcheckerandroid.App;
import torriza.rootcheckerandroid.R;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoFragmentTest {

    private static Activity openDeviceInfo() {
        Activity activity = App.start();
        App.tap(activity, R.id.button_device_info);
        return activity;
    }

    @Test
    public void showsBuildValuesResolutionRamAndStorage() {
        Application application = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 3,000,000,000 / 1024 / 1024 = 2861.02, shown as "2861 MB", so RAM is counted in units of
        // 1024 × 1024 bytes.
        memoryInfo.totalMem = 3_000_000_000L;
        shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(memoryInfo);
        // 15,625,000 blocks of 4096 bytes make 64,000,000,000 bytes. Divided by 1024³ that is
        // 59.6, shown as "59 GB", so storage is divided by 1024 three times and the fraction is
        // dropped, not rounded.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (64_000_000_000L / 4096), 0, 0);

        Activity activity = openDeviceInfo();

        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        // The expected size is read from the same display, so only the "width x height" format is
        // tested, not a fixed resolution.
        assertEquals(size.x + " x " + size.y, App.text(activity, R.id.screen_res));
        assertEquals("2861 MB", App.text(activity, R.id.ram));
        assertEquals("59 GB", App.text(activity, R.id.rom));
        assertEquals(Build.BRAND, App.text(activity, R.id.brand));
        assertEquals(Build.MODEL, App.text(activity, R.id.model));
        assertEquals(Build.FINGERPRINT, App.text(activity, R.id.fingerptint));
        assertEquals(Build.TAGS, App.text(activity, R.id.tags));
        assertEquals(Integer.toString(Build.VERSION.SDK_INT), App.text(activity, R.id.sdk_int));
    }

    @Test
    public void serialNeedsReadPhoneState() {
        ShadowBuild.setSerial("RC-4711");
        Activity activity = openDeviceInfo();
        TextView serial = (TextView) activity.findViewById(R.id.serial);
        assertEquals("Permission needed. Goto App Permissions and allow READ_PHONE_STATE",
                serial.getText().toString());
        assertEquals(activity.getColor(R.color.red), serial.getCurrentTextColor());

        // The permission takes effect on a newly opened screen, which then shows the serial set
        // above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity = openDeviceInfo();
        assertEquals("RC-4711", App.text(activity, R.id.serial));
    }
}
