/*
 * Preference click listener that forwards each tap to the stored appearance settings screen, which
 * recreates its activity.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.preference.Preference;

class ActivityRecreateListener implements Preference.OnPreferenceClickListener {

    private final AppearanceSettingsActivity.AppearanceSettings     settings;

    @Override
    public boolean onPreferenceClick(Preference preference) {
        settings.recreateActivity();
        // True reports the click as handled.
        return true;
    }

    ActivityRecreateListener(AppearanceSettingsActivity.AppearanceSettings settings) {
        super();
        this.settings = settings;
    }

}
