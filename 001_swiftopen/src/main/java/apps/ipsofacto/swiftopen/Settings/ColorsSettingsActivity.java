package apps.ipsofacto.swiftopen.Settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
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
        ThemeUtils.onActivityCreateSetTheme(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new ColorsSettings()).commit();
        }
    }

    public static class ColorsSettings extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

        SparseArray<BorderDetectorData> detectorDatas;
        SparseArray<ColorPickerPreference> bdColorPreferences;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.colors_settings);
            new DetectorColorsLoader(this).run();
        }

        @Override
        public void onResume() {
            super.onResume();
            getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onPause() {
            getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onPause();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if (LAUNCHER_KEYS.contains(key)) {
                AppearanceSettingsActivity.sendPreferenceChange(getActivity(), prefs, key);
            }
        }
    }
}
