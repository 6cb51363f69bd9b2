/*
 * Click listener for a checkbox preference that picks a theme from its checked state, then uses a
 * one-thread scheduler to run ThemeApplyTask 150 ms later, which applies that theme to the
 * settings activity.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import apps.ipsofacto.swiftopen.utils.ThemeUtils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class ThemeToggleListener implements Preference.OnPreferenceClickListener {

    final AppearanceSettingsActivity.AppearanceSettings     settings;

    public boolean onPreferenceClick(Preference preference) {
        // The cast requires a CheckBoxPreference; any other preference type throws
        // ClassCastException.
        CheckBoxPreference     checkBoxPreference = (CheckBoxPreference)preference;
        if (checkBoxPreference.isChecked()) {
            ThemeUtils.setTheme(1);
        }
        else {
            ThemeUtils.setTheme(0);
        }

        //Apply the new theme to the activity after a short delay.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
        scheduledThreadPoolExecutor.schedule(new ThemeApplyTask(this), 150, TimeUnit.MILLISECONDS);
        // The task still runs after shutdown, and then the thread ends.
        scheduledThreadPoolExecutor.shutdown();
        // False reports the click as not handled by this listener.
        return false;
    }

    ThemeToggleListener(AppearanceSettingsActivity.AppearanceSettings settings) {
        super();
        this.settings = settings;
    }

}
