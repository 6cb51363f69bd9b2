/*
 * Hosts a preference fragment of advanced options. The fragment gives the permission rows click
 * listeners of their own classes. On versions before Android 6.0 (M), it removes the overlay and
 * modify-settings rows instead of giving them listeners. The two keys in LAUNCHER_KEYS get change
 * listeners, and launcherKeys() hands the same list to LauncherPreferenceFragment.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The system permissions the app needs (accessibility, usage access, overlay, modify settings), start on
 * boot, the notification icon, the detectors' drag threshold and the way to the backup.
 */
public class AdvancedSettingsActivity extends AppCompatActivity {

    /** The keys of this screen that a running launcher handles under code 1. */
    static final List<String> LAUNCHER_KEYS = Arrays.asList("hide_notification_icon", "borderDetectorDragTh");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtils.onActivityCreateSetTheme(this);
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after a recreation the fragment manager restores the fragment by
        // itself, and adding it again would put a second copy on top.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new AdvancedSettings()).commit();
        }
    }

    public static class AdvancedSettings extends LauncherPreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.advanced_settings);
            findPreference("accessibility_settings").setOnPreferenceClickListener(new AdvancedSettingsActivity$AdvancedSettings$1(this));
            findPreference("usage_settings").setOnPreferenceClickListener(new AdvancedSettingsActivity$AdvancedSettings$2(this));
            // Both rows are kept and get listeners only from API 23 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                findPreference("overlay_settings").setOnPreferenceClickListener(new AdvancedSettingsActivity$AdvancedSettings$3(this));
                findPreference("modify_settings").setOnPreferenceClickListener(new AdvancedSettingsActivity$AdvancedSettings$4(this));
            } else {
                // PreferenceGroup.removePreference removes only direct children of the screen, so
                // this relies on the two rows sitting at the top level of advanced_settings.
                getPreferenceScreen().removePreference(findPreference("overlay_settings"));
                getPreferenceScreen().removePreference(findPreference("modify_settings"));
            }
            // Both keys in LAUNCHER_KEYS get a change listener of the same class.
            findPreference("hide_notification_icon").setOnPreferenceChangeListener(new AdvancedSettingsActivity$AdvancedSettings$5(this));
            findPreference("borderDetectorDragTh").setOnPreferenceChangeListener(new AdvancedSettingsActivity$AdvancedSettings$5(this));
        }

        /**
         * Returns the same two keys that get change listeners in onCreate.
         */
        @Override
        List<String> launcherKeys() {
            return LAUNCHER_KEYS;
        }
    }
}
