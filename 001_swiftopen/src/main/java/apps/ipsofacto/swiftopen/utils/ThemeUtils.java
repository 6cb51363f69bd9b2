package apps.ipsofacto.swiftopen.utils;

import android.app.Activity;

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
}
