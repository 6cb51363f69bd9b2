/*
 * Edits the floating launcher's tablet-mode settings in the default SharedPreferences. A switch
 * and a checkbox store booleans through storeAndSend. Six seek bars, paired by index with KEYS,
 * store the panel's size and positions in pixels and then send all six through sendSizeAndPlace.
 * Every write is applied at once; a running FloatingLauncherAndDetector is also sent the change,
 * otherwise only the preference is written.
 */
package apps.ipsofacto.swiftopen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.DisplayMetrics;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

import wei.mark.standout.StandOutWindow;

/**
 * Tablet mode: the launcher in a panel instead of the whole screen, the panel's size and its place in
 * portrait and landscape (the keys the first-run defaults write). A running launcher follows each change.
 */
public class TabletModeConfigActivity extends AppCompatActivity {

    /**
     * KEYS[i] goes with SEEK_BARS[i] and with max[i] in onCreate, so the three arrays must keep
     * the same length and order.
     */
    static final String[] KEYS = {"widthTablet", "heightTablet", "xPosPTablet", "yPosPTablet", "xPosLTablet", "yPosLTablet"};
    static final int[] SEEK_BARS = {R.id.seek_width, R.id.seek_height, R.id.seek_x_portrait, R.id.seek_y_portrait,
            R.id.seek_x_landscape, R.id.seek_y_landscape};

    SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtils.onActivityCreateSetTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablet_mode);
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        SwitchCompat tabletMode = findViewById(R.id.tablet_mode_switch);
        tabletMode.setChecked(settings.getBoolean("tablet_mode", false));
        // A change is stored under the same key the switch's state was read from.
        tabletMode.setOnCheckedChangeListener((button, checked) -> storeAndSend("tablet_mode", checked));
        CheckBox removeActionbar = findViewById(R.id.remove_actionbar_checkbox);
        removeActionbar.setChecked(settings.getBoolean("actionbar_tablet_mode_checkbox_preference", false));
        removeActionbar.setOnCheckedChangeListener((button, checked) -> storeAndSend("actionbar_tablet_mode_checkbox_preference", checked));

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The limits come from the short and long sides of the screen, so they are the same in
        // either orientation; for example, 1080x1920 gives 1080 and 1920.
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        // The panel's width is its portrait width, at most the short side.
        int[] max = {shortSide, longSide, shortSide, longSide, longSide, shortSide};
        for (int i = 0; i < KEYS.length; i++) {
            final String key = KEYS[i];
            SeekBar seekBar = findViewById(SEEK_BARS[i]);
            // setMax comes before setProgress, so a stored value is clamped to this range and not
            // to the default maximum of 100.
            seekBar.setMax(max[i]);
            // Without a stored value the bar starts at half its range, for example 540 on a 1080
            // short side. That value is only displayed; it is not written until the user moves the
            // bar.
            seekBar.setProgress(settings.getInt(key, max[i] / 2));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // fromUser is false for the setProgress call above, so opening the screen
                    // writes and sends nothing.
                    if (fromUser) {
                        settings.edit().putInt(key, progress).apply();
                        // All six values are sent after every move, not only the one that changed.
                        sendSizeAndPlace();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
        }
    }

    /** Stores the switch and tells a running launcher (code 1, the key and boolVal). */
    void storeAndSend(String key, boolean value) {
        settings.edit().putBoolean(key, value).apply();
        // Only a running launcher is told; the preference has been stored either way.
        if (FloatingLauncherAndDetector.isRunning) {
            Bundle bundle = new Bundle();
            bundle.putString("key", key);
            bundle.putBoolean("boolVal", value);
            // Code 1 carries a single boolean setting as the pair key and boolVal.
            FloatingLauncherAndDetector.sendData(this, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID, 1, bundle, null, StandOutWindow.DISREGARD_ID);
        }
    }

    /** Tells a running launcher the panel's size and places (code 6). */
    void sendSizeAndPlace() {
        if (FloatingLauncherAndDetector.isRunning) {
            Bundle bundle = new Bundle();
            for (String key : KEYS) {
                // A key that was never written reads 0 here, whereas the seek bar shows half its
                // range for it.
                bundle.putInt(key, settings.getInt(key, 0));
            }
            FloatingLauncherAndDetector.sendData(this, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID, 6, bundle, null, StandOutWindow.DISREGARD_ID);
        }
    }
}
