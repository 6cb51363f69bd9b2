/*
 * Sets up the launcher's colour settings screen. onCreate applies the app theme, then adds a
 * ColorsSettings fragment as the whole content, but only on first creation; after a recreate, the
 * fragment the system restored is kept instead of a second one being stacked. The fragment builds
 * its preferences from colors_settings and hands itself to DetectorColorsLoader. Through
 * launcherKeys() it reports LAUNCHER_KEYS as the keys a running launcher handles.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;

import apps.ipsofacto.swiftopen.Models.BorderDetectorData;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The launcher's colours (highlighted cell, background, top bar) and one colour per border detector.
 */
public class ColorsSettingsActivity extends AppCompatActivity {

    /** The keys of this screen that a running launcher handles under code 1. */
    static final List<String> LAUNCHER_KEYS = Arrays.asList("cell_highlight_color", "launcher_background", "top_bar_background");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that it applies to the views created
        // afterwards.
        ThemeUtils.onActivityCreateSetTheme(this);
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated and its fragment is restored on
        // its own.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new ColorsSettings()).commit();
        }
    }

    public static class ColorsSettings extends LauncherPreferenceFragment {

        SparseArray<BorderDetectorData> detectorDatas;
        SparseArray<ColorPickerPreference> bdColorPreferences;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.colors_settings);
            new DetectorColorsLoader(this).run();
        }

        @Override
        List<String> launcherKeys() {
            return LAUNCHER_KEYS;
        }
    }
}
