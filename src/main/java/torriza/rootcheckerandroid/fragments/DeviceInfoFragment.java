/*
 * Builds a read-only device information screen. onCreateView inflates the layout, binds one
 * TextView per value, then fills them from Build constants and from three helpers that query
 * storage, memory and the display through the host activity. Every value is computed once, when
 * the view is created. The serial number takes its own branch because newer platform levels gate
 * it behind a runtime permission. A banner ad is requested after the values are filled, whether or
 * not filling them failed.
 */
package torriza.rootcheckerandroid.fragments;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import torriza.rootcheckerandroid.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DeviceInfoFragment extends Fragment {

    /**
     * One label per displayed value; each is bound by its layout id in onCreateView and written
     * once there.
     */
    TextView screenResolution;
    TextView baseOs;
    TextView ram;
    TextView rom;
    TextView boardModel;
    TextView bootLoader;
    TextView brand;
    TextView cpuAbi;
    TextView cpuAbi2;
    TextView device;
    TextView display;
    TextView fingerprint;
    TextView hardware;
    TextView host;
    TextView buildId;
    TextView manufacturer;
    TextView model;
    TextView product;
    TextView serial;
    TextView tags;
    TextView type;
    TextView user;
    TextView codename;
    TextView incremental;
    TextView release;
    TextView sdkInt;
    TextView radio;
    Context context;
    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.device_info_fragment, container, false);

        context = getContext();

        screenResolution = (TextView) rootView.findViewById(R.id.screen_res);
        baseOs = (TextView) rootView.findViewById(R.id.base_os);
        ram = (TextView) rootView.findViewById(R.id.ram);
        rom = (TextView) rootView.findViewById(R.id.rom);
        boardModel = (TextView) rootView.findViewById(R.id.board_model);
        bootLoader = (TextView) rootView.findViewById(R.id.boot_loader);
        brand = (TextView) rootView.findViewById(R.id.brand);
        cpuAbi = (TextView) rootView.findViewById(R.id.cpu_ab1);
        cpuAbi2 = (TextView) rootView.findViewById(R.id.cpu_ab2);
        device = (TextView) rootView.findViewById(R.id.device);
        display = (TextView) rootView.findViewById(R.id.display);
        fingerprint = (TextView) rootView.findViewById(R.id.fingerptint);
        hardware = (TextView) rootView.findViewById(R.id.hardware);
        host = (TextView) rootView.findViewById(R.id.host);
        buildId = (TextView) rootView.findViewById(R.id.id);
        manufacturer = (TextView) rootView.findViewById(R.id.manufacturer);
        model = (TextView) rootView.findViewById(R.id.model);
        product = (TextView) rootView.findViewById(R.id.product);
        serial = (TextView) rootView.findViewById(R.id.serial);
        tags = (TextView) rootView.findViewById(R.id.tags);
        type = (TextView) rootView.findViewById(R.id.type);
        user = (TextView) rootView.findViewById(R.id.user);
        codename = (TextView) rootView.findViewById(R.id.codename);
        incremental = (TextView) rootView.findViewById(R.id.incremental);
        release = (TextView) rootView.findViewById(R.id.release);
        sdkInt = (TextView) rootView.findViewById(R.id.sdk_int);
        radio = (TextView) rootView.findViewById(R.id.radio);

        // All values are set inside one try block, so an exception from any helper or setter stops
        // the remaining assignments and shows a short toast, and labels after the failing line
        // keep their layout text.
        try {
            screenResolution.setText(getScreenResolution());
            baseOs.setText(Build.VERSION.RELEASE);
            // getTotalRam returns whole mebibytes, so a device reporting 3,000,000,000 bytes shows
            // "2861 MB".
            ram.setText(getTotalRam()+" MB");
            rom.setText(getTotalStorage()+" GB");
            boardModel.setText(Build.BOARD);
            bootLoader.setText(Build.BOOTLOADER);
            brand.setText(Build.BRAND);
            cpuAbi.setText(Build.CPU_ABI);
            cpuAbi2.setText(Build.CPU_ABI2);
            device.setText(Build.DEVICE);
            display.setText(Build.DISPLAY);
            fingerprint.setText(Build.FINGERPRINT);
            hardware.setText(Build.HARDWARE);
            host.setText(Build.HOST);
            buildId.setText(Build.ID);
            manufacturer.setText(Build.MANUFACTURER);
            model.setText(Build.MODEL);
            product.setText(Build.PRODUCT);
            // From Android O onward the serial comes from Build.getSerial(), which throws a
            // SecurityException unless READ_PHONE_STATE is granted, so the permission is checked
            // first and a red hint is shown when it is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(ActivityCompat.checkSelfPermission(getContext(),
                        Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    serial.setText("Permission needed. Goto App Permissions and allow READ_PHONE_STATE");
                    serial.setTextColor(ContextCompat.getColor(context,R.color.red));
                }else {
                    serial.setText(Build.getSerial());
                }
            }else {
                // Before O the serial is the static Build.SERIAL field, read without a permission
                // check.
                serial.setText(Build.SERIAL);
            }
            tags.setText(Build.TAGS);
            type.setText(Build.TYPE);
            user.setText(Build.USER);

            codename.setText(Build.VERSION.CODENAME);
            incremental.setText(Build.VERSION.INCREMENTAL);
            release.setText(Build.VERSION.RELEASE);
            // SDK_INT is an int, so it is turned into text first; setText(int) would treat the
            // number as a string resource id.
            sdkInt.setText(Integer.toString(Build.VERSION.SDK_INT));

            radio.setText(Build.getRadioVersion());


        }catch (Exception e){
            Toast.makeText(getContext(),"Some err.",Toast.LENGTH_SHORT).show();
        }

        // The ad is requested after the try block so it loads even when filling the values failed.
        adView =(AdView) rootView.findViewById(R.id.adViewDevice);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return rootView;
    }

    /**
     * Returns the size of the data partition in whole gibibytes, or a message on platforms older
     * than JELLY_BEAN_MR2, where StatFs has no getTotalBytes().
     */
    public String getTotalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        long total = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            long totalBytes = stat.getTotalBytes();
            // Integer division truncates, e.g. 64,000,000,000 bytes / 1,073,741,824 gives 59, not
            // 60; the divisor is 2^30, which still fits in an int, and the long dividend keeps the
            // division in long arithmetic.
            total = totalBytes / (1024 * 1024 * 1024);
            return Long.toString(total);
        }else return "Can't Retrieve.";
    }
    /**
     * Reads total memory from ActivityManager.MemoryInfo and converts it to whole mebibytes by
     * truncating division; it goes through getActivity(), so the fragment must be attached.
     */
    public String getTotalRam(){

        ActivityManager activityManager = (ActivityManager)
                getActivity().getSystemService( Context.ACTIVITY_SERVICE );
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place rather than returning a new one.
        activityManager.getMemoryInfo( memoryInfo );

        long total = memoryInfo.totalMem;
        total = total / (1024 * 1024);

        return Long.toString(total);

    }
    /**
     * Formats the default display's size in pixels as "width x height", e.g. "1080 x 1920"; the
     * numbers follow the current orientation, so rotating the device swaps them.
     */
    public String getScreenResolution() {

        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        String resolution = width+" x "+height;

        return resolution;
    }
}
