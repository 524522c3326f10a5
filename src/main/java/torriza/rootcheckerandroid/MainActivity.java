/*
 * Shows one screen at a time in the container. A fresh start puts the root screen there. One click
 * listener, shared by the four buttons, swaps in a new instance of the chosen screen. Every switch
 * goes through show, which replaces whatever the container held.
 */
package torriza.rootcheckerandroid;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import torriza.rootcheckerandroid.fragments.AboutFragment;
import torriza.rootcheckerandroid.fragments.DeviceInfoFragment;
import torriza.rootcheckerandroid.fragments.HistoryFragment;
import torriza.rootcheckerandroid.fragments.RootInfoFragment;

/**
 * Shows the root screen first; the row of buttons switches among the four screens.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A restored activity already gets its last screen back from the fragment manager, and
        // without this check that screen would be replaced by the root screen.
        if (savedInstanceState == null) {
            show(new RootInfoFragment());
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.button_root:
                        show(new RootInfoFragment());
                        break;
                    case R.id.button_device_info:
                        show(new DeviceInfoFragment());
                        break;
                    case R.id.button_history:
                        show(new HistoryFragment());
                        break;
                    case R.id.button_about:
                        show(new AboutFragment());
                        break;
                }
            }
        };
        findViewById(R.id.button_root).setOnClickListener(listener);
        findViewById(R.id.button_device_info).setOnClickListener(listener);
        findViewById(R.id.button_history).setOnClickListener(listener);
        findViewById(R.id.button_about).setOnClickListener(listener);
    }

    private void show(Fragment fragment) {
        // replace drops the fragment the container held, so only one screen stands there; nothing
        // is added to the back stack, so Back does not step back through the screens.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
