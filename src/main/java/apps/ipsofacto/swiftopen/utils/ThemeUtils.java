package apps.ipsofacto.swiftopen.utils;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import apps.ipsofacto.swiftopen.R;

/**
 * The app's theme: 0 light, 1 dark. The value is static state; whoever starts first (an activity or the
 * floating service) loads it from the stored "dark_theme" preference.
 */
public class ThemeUtils {

    static int sTheme;

    public static void setTheme(int theme) {
        sTheme = theme;
    }

    public static int getTheme() {
        return sTheme;
    }

    /**
     * Restyles the activity with the current theme. Callers run it off the UI thread, so the activity is
     * recreated on its own UI thread.
     */
    public static void updateActivityTheme(final Activity activity) {
        if (activity != null) {
            activity.runOnUiThread(activity::recreate);
        }
    }

    /** Loads the theme from the stored "dark_theme" preference (the appearance screen's checkbox). */
    public static void loadTheme(Context context) {
        sTheme = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("dark_theme", false) ? 1 : 0;
    }

    /** Called in an activity's onCreate before super.onCreate: styles it with the stored theme. */
    public static void onActivityCreateSetTheme(Activity activity) {
        loadTheme(activity);
        activity.setTheme(sTheme == 1 ? R.style.AppThemeDark : R.style.AppTheme);
    }
}
