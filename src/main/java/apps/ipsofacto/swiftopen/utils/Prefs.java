/*
 * Keeps the app's settings, flags, counters and a five-slot recent-color history in one private
 * SharedPreferences file, each value under its own string key. Every public accessor first checks
 * the static $change field. When that field is set, the call goes to that IncrementalChange object
 * as a signature string plus boxed arguments, and the result is unboxed. Otherwise the value is
 * read or written through getPrefs. Single-value setters write with commit, while addRecentColor
 * gathers its slot shifts in one editor and finishes with apply. Getters never fail on a missing
 * key, because each passes a default: true for every show-dialog flag, false for the guide flags,
 * -1 for screen sizes, 0 for counters and resource colors for the recent slots.
 */
package apps.ipsofacto.swiftopen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import apps.ipsofacto.swiftopen.R;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.UUID;

/**
 * Every accessor is static, so callers never need an instance; the constructors exist only for the
 * hashed constructor routing further down and store no fields of their own.
 */
public class Prefs {
    /**
     * Volatile, so a value set by one thread is seen by the null check every accessor makes on any
     * other thread; while it stays null, every method runs its own body.
     */
    public static transient volatile com.android.tools.fd.runtime.IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * The key text is what lands in the preferences file, not the constant's name. Renaming a
     * constant is harmless, but changing a string such as "crashl_email_enabled" or
     * "tymes_closed_system" leaves values already on disk under the old key, where no getter reads
     * them.
     */
    private static String UUID_CRASH = "uuid_crash";
    private static String CRASHLYTICS_ENABLED = "crashlytics_enabled";
    private static String CRASH_EMAIL_ENABLED = "crashl_email_enabled";
    private static String SHOULD_BE_ON = "should_be_on";
    private static String LAST_CRASH = "last_crash";
    private static String IS_PORTRAIT = "is_portrait";
    private static String SCREEN_HEIGHT_PORTRAIT = "screen_height_portrait";
    private static String SCREEN_WIDTH_PORTRAIT = "screen_width_portrait";
    private static String SCREEN_HEIGHT_LANDSCAPE = "screen_height_landscape";
    private static String SCREEN_WIDTH_LANDSCAPE = "screen_width_landscape";
    private static String SCREEN_HEIGHT_ABSOLUTE = "screen_height_absolute";
    private static String SCREEN_WIDTH_ABSOLUTE = "screen_width_absolute";
    private static String SHOW_USAGE_DIALOG = "show_usage_dialog";
    private static String SHOW_DRAW_OVERLAY_DIALOG = "show_draw_overlay_dialog";
    private static String SHOW_AUTOROTATE_DIALOG = "show_autorotate_dialog";
    private static String SHOW_DRAG_DROP_DIALOG = "show_drag_drop_dialog";
    private static String SHOW_ACCESSIBILITY_DIALOG = "show_accessibilty_dialog";
    private static String SHOW_AUTOCONFIG_SHOWCASE = "show_autoconfig_showcase";
    private static String SHOW_AUTOCONFIG_CHOOSE_APPS = "show_autoconfig_choose_apps";
    private static String SHOW_SETTINGS_SHOWCASE = "show_settings_showcase";
    private static String SHOW_SETTINGS_LONGCLICK = "show_settings_longclick";
    private static String SHOW_APPS_SHORTCUTS_SHOWCASE = "show_apps_shortcuts_showcase";
    private static String SHOW_APPS_SHORTCUTS_LONGCLICK = "show_apps_shortcuts_longclick";
    private static String ICON_PACK = "icon_pack";
    private static String ACCESSIBILITY_CONCEDED = "accessibility_conceded";
    private static String GUIDE_ACCESSIBILITY_SHOWN = "guide_accessibility_shown";
    private static String GUIDE_USAGE_SHOWN = "guide_usage_shown";
    private static String GUIDE_OVERLAY_SHOWN = "guide_overlay_shown";
    private static String GUIDE_MODIFY_SHOWN = "guide_modify_shown";
    private static String TIMES_OPENED_SETTINGS = "times_opened_settings";
    private static String TIMES_LAUNCHED_APP = "times_launched_app";
    private static String TIMES_APP_CRASHED = "times_app_crashed";
    private static String TIMES_CRASHED_LAST_VERSION = "times_crashed_last_version";
    private static String TIMES_CLOSED_SYSTEM = "tymes_closed_system";
    private static String BD_COLOR_CHANGED = "bd_color_changed";
    private static String CELL_HIGHLIGHT_CHANGED = "cell_highlight_changed";
    private static String LAUNCHER_BACKGROUND_CHANGED = "launcher_background_changed";
    private static String TOP_BAR_CHANGED = "top_bar_changed";
    /**
     * The five recent-color keys form an ordered list with slot 1 as the newest; addRecentColor is
     * the only method that writes them, and it shifts them together in one edit.
     */
    private static String RECENT_COLOR_1 = "recent_color_1";
    private static String RECENT_COLOR_2 = "recent_color_2";
    private static String RECENT_COLOR_3 = "recent_color_3";
    private static String RECENT_COLOR_4 = "recent_color_4";
    private static String RECENT_COLOR_5 = "recent_color_5";

    /**
     * With $change null, init$0 does nothing, so constructing a Prefs has no effect on any stored
     * value.
     */
    public Prefs() {
        init$0();
    }

    /**
     * Every accessor goes through here, so all keys share the single file "myprefs". The Context
     * must be non-null, or the call throws.
     */
    private static SharedPreferences getPrefs(Context context) {
        // Even the file lookup is handed to $change when it is set, so in that case every accessor
        // works on whatever SharedPreferences the dispatch returns.
        if ($change != null) {
            return (android.content.SharedPreferences) $change._access$dispatch("getPrefs.(Landroid/content/Context;)Landroid/content/SharedPreferences;", new java.lang.Object[]{context});
        } else {
            // MODE_PRIVATE keeps the file to this app; the platform hands back the same cached
            // instance for the same name within a process, so calling this on every access does
            // not reopen the file.
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        }
    }

    public static void setShouldBeOn(Context context, boolean shouldBeOn) {
        if ($change != null) {
            $change._access$dispatch("setShouldBeOn.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, Boolean.valueOf(shouldBeOn)});
        } else {
            // commit writes to disk synchronously before returning; its boolean result is not
            // checked here, so the caller gets no signal about the disk write, while the in-memory
            // value is updated either way.
            getPrefs(context).edit().putBoolean(SHOULD_BE_ON, shouldBeOn).commit();
        }
    }

    public static boolean shouldBeOn(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("shouldBeOn.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            // Defaults to false, so this reads false until setShouldBeOn has stored a value.
            return getPrefs(context).getBoolean(SHOULD_BE_ON, false);
        }
    }

    public static void setLastCrash(Context context, long lastCrash) {
        if ($change != null) {
            $change._access$dispatch("setLastCrash.(Landroid/content/Context;J)V", new java.lang.Object[]{context, Long.valueOf(lastCrash)});
        } else {
            // The long is stored exactly as passed; since getLastCrash returns 0 when the key is
            // absent, a stored 0 and no value at all look the same to callers.
            getPrefs(context).edit().putLong(LAST_CRASH, lastCrash).commit();
        }
    }

    public static long getLastCrash(Context context) {
        if ($change != null) {
            // The dispatched result is cast to Number and narrowed with longValue, so the handling
            // code may return any boxed numeric type without a ClassCastException.
            return ((java.lang.Number) $change._access$dispatch("getLastCrash.(Landroid/content/Context;)J", new java.lang.Object[]{context})).longValue();
        } else {
            return getPrefs(context).getLong(LAST_CRASH, 0L);
        }
    }

    public static void setIsPortrait(Context context, boolean isPortrait) {
        if ($change != null) {
            $change._access$dispatch("setIsPortrait.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, Boolean.valueOf(isPortrait)});
        } else {
            getPrefs(context).edit().putBoolean(IS_PORTRAIT, isPortrait).commit();
        }
    }

    public static boolean isPortrait(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isPortrait.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            // Defaults to true, so with no stored orientation callers get portrait.
            return getPrefs(context).getBoolean(IS_PORTRAIT, true);
        }
    }

    /**
     * Each of the six size getters returns -1 until its own setter has run, which lets callers
     * tell an unmeasured dimension from a stored one; 0 is a valid stored value and is not treated
     * as missing.
     */
    public static int getScreenHeightP(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getScreenHeightP.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            return getPrefs(context).getInt(SCREEN_HEIGHT_PORTRAIT, -1);
        }
    }

    public static int getScreenWidthP(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getScreenWidthP.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            return getPrefs(context).getInt(SCREEN_WIDTH_PORTRAIT, -1);
        }
    }

    public static int getScreenHeightL(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getScreenHeightL.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            return getPrefs(context).getInt(SCREEN_HEIGHT_LANDSCAPE, -1);
        }
    }

    public static int getScreenWidthL(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getScreenWidthL.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            return getPrefs(context).getInt(SCREEN_WIDTH_LANDSCAPE, -1);
        }
    }

    /**
     * The absolute pair is kept under its own keys; nothing here derives it from, or keeps it in
     * step with, the portrait or landscape pairs.
     */
    public static int getScreenHeightAbs(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getScreenHeightAbs.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            return getPrefs(context).getInt(SCREEN_HEIGHT_ABSOLUTE, -1);
        }
    }

    public static int getScreenWidthAbs(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getScreenWidthAbs.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            return getPrefs(context).getInt(SCREEN_WIDTH_ABSOLUTE, -1);
        }
    }

    /**
     * Each size setter commits one key, so storing a height and a width takes two separate
     * commits, and a reader between them sees one new value and one old one.
     */
    public static void setScreenHeightP(Context context, int height) {
        if ($change != null) {
            $change._access$dispatch("setScreenHeightP.(Landroid/content/Context;I)V", new java.lang.Object[]{context, Integer.valueOf(height)});
        } else {
            getPrefs(context).edit().putInt(SCREEN_HEIGHT_PORTRAIT, height).commit();
        }
    }

    public static void setScreenWidthP(Context context, int width) {
        if ($change != null) {
            $change._access$dispatch("setScreenWidthP.(Landroid/content/Context;I)V", new java.lang.Object[]{context, Integer.valueOf(width)});
        } else {
            getPrefs(context).edit().putInt(SCREEN_WIDTH_PORTRAIT, width).commit();
        }
    }

    public static void setScreenHeightL(Context context, int height) {
        if ($change != null) {
            $change._access$dispatch("setScreenHeightL.(Landroid/content/Context;I)V", new java.lang.Object[]{context, Integer.valueOf(height)});
        } else {
            getPrefs(context).edit().putInt(SCREEN_HEIGHT_LANDSCAPE, height).commit();
        }
    }

    public static void setScreenWidthL(Context context, int width) {
        if ($change != null) {
            $change._access$dispatch("setScreenWidthL.(Landroid/content/Context;I)V", new java.lang.Object[]{context, Integer.valueOf(width)});
        } else {
            getPrefs(context).edit().putInt(SCREEN_WIDTH_LANDSCAPE, width).commit();
        }
    }

    public static void setScreenHeightAbs(Context context, int height) {
        if ($change != null) {
            $change._access$dispatch("setScreenHeightAbs.(Landroid/content/Context;I)V", new java.lang.Object[]{context, Integer.valueOf(height)});
        } else {
            getPrefs(context).edit().putInt(SCREEN_HEIGHT_ABSOLUTE, height).commit();
        }
    }

    public static void setScreenWidthAbs(Context context, int width) {
        if ($change != null) {
            $change._access$dispatch("setScreenWidthAbs.(Landroid/content/Context;I)V", new java.lang.Object[]{context, Integer.valueOf(width)});
        } else {
            getPrefs(context).edit().putInt(SCREEN_WIDTH_ABSOLUTE, width).commit();
        }
    }

    /**
     * All the show-dialog and showcase flags below follow one pattern: the getter defaults to
     * true, so the item counts as still to be shown until its setter stores false.
     */
    public static void setShowUsageDialog(Context context, boolean show) {
        if ($change != null) {
            $change._access$dispatch("setShowUsageDialog.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, Boolean.valueOf(show)});
        } else {
            getPrefs(context).edit().putBoolean(SHOW_USAGE_DIALOG, show).commit();
        }
    }

    public static boolean isShowUsageDialog(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isShowUsageDialog.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            // Missing key yields true, so a fresh install or cleared data shows this dialog again.
            return getPrefs(context).getBoolean(SHOW_USAGE_DIALOG, true);
        }
    }

    public static void setShowDrawOverlaysDialog(Context context, boolean show) {
        if ($change != null) {
            $change._access$dispatch("setShowDrawOverlaysDialog.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, Boolean.valueOf(show)});
        } else {
            getPrefs(context).edit().putBoolean(SHOW_DRAW_OVERLAY_DIALOG, show).commit();
        }
    }

    public static boolean isShowDrawOverlaysDialog(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isShowDrawOverlaysDialog.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(SHOW_DRAW_OVERLAY_DIALOG, true);
        }
    }

    public static void setShowAutorotate(Context context, boolean show) {
        if ($change != null) {
            $change._access$dispatch("setShowAutorotate.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, Boolean.valueOf(show)});
        } else {
            getPrefs(context).edit().putBoolean(SHOW_AUTOROTATE_DIALOG, show).commit();
        }
    }

    public static boolean isShowAutorotate(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isShowAutorotate.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(SHOW_AUTOROTATE_DIALOG, true);
        }
    }

    public static void setShowDragDropDialog(Context context, boolean show) {
        if ($change != null) {
            $change._access$dispatch("setShowDragDropDialog.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, Boolean.valueOf(show)});
        } else {
            getPrefs(context).edit().putBoolean(SHOW_DRAG_DROP_DIALOG, show).commit();
        }
    }

    public static boolean isShowDragDropDialog(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isShowDragDropDialog.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(SHOW_DRAG_DROP_DIALOG, true);
        }
    }

    public static void setShowAccessibilityDialog(Context context, boolean show) {
        if ($change != null) {
            $change._access$dispatch("setShowAccessibilityDialog.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, Boolean.valueOf(show)});
        } else {
            getPrefs(context).edit().putBoolean(SHOW_ACCESSIBILITY_DIALOG, show).commit();
        }
    }

    public static boolean isShowAccessibilityDialog(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isShowAccessibilityDialog.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(SHOW_ACCESSIBILITY_DIALOG, true);
        }
    }

    public static void setShowAutoconfigShowcase(Context context, boolean show) {
        if ($change != null) {
            $change._access$dispatch("setShowAutoconfigShowcase.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, Boolean.valueOf(show)});
        } else {
            getPrefs(context).edit().putBoolean(SHOW_AUTOCONFIG_SHOWCASE, show).commit();
        }
    }

    public static boolean isShowAutoconfigShowcase(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isShowAutoconfigShowcase.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(SHOW_AUTOCONFIG_SHOWCASE, true);
        }
    }

    public static void setShowAutoconfigChooseApps(Context context, boolean show) {
        if ($change != null) {
            $change._access$dispatch("setShowAutoconfigChooseApps.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, Boolean.valueOf(show)});
        } else {
            getPrefs(context).edit().putBoolean(SHOW_AUTOCONFIG_CHOOSE_APPS, show).commit();
        }
    }

    public static boolean isShowAutoconfigChooseApps(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isShowAutoconfigChooseApps.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(SHOW_AUTOCONFIG_CHOOSE_APPS, true);
        }
    }

    public static void setShowSettingsShowcase(Context context, boolean show) {
        if ($change != null) {
            $change._access$dispatch("setShowSettingsShowcase.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, Boolean.valueOf(show)});
        } else {
            getPrefs(context).edit().putBoolean(SHOW_SETTINGS_SHOWCASE, show).commit();
        }
    }

    public static boolean isShowSettingsShowcase(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isShowSettingsShowcase.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(SHOW_SETTINGS_SHOWCASE, true);
        }
    }

    public static void setShowSettingsLongclick(Context context, boolean show) {
        if ($change != null) {
            $change._access$dispatch("setShowSettingsLongclick.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, Boolean.valueOf(show)});
        } else {
            getPrefs(context).edit().putBoolean(SHOW_SETTINGS_LONGCLICK, show).commit();
        }
    }

    public static boolean isShowSettingsLongclick(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isShowSettingsLongclick.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(SHOW_SETTINGS_LONGCLICK, true);
        }
    }

    public static void setShowAppsShortcutsShowcase(Context context, boolean show) {
        if ($change != null) {
            $change._access$dispatch("setShowAppsShortcutsShowcase.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, Boolean.valueOf(show)});
        } else {
            getPrefs(context).edit().putBoolean(SHOW_APPS_SHORTCUTS_SHOWCASE, show).commit();
        }
    }

    public static boolean isShowAppsShortcutsShowcase(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isShowAppsShortcutsShowcase.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(SHOW_APPS_SHORTCUTS_SHOWCASE, true);
        }
    }

    public static void setShowAppsShortcutsLongclick(Context context, boolean show) {
        if ($change != null) {
            $change._access$dispatch("setShowAppsShortcutsLongclick.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, Boolean.valueOf(show)});
        } else {
            getPrefs(context).edit().putBoolean(SHOW_APPS_SHORTCUTS_LONGCLICK, show).commit();
        }
    }

    public static boolean isShowAppsShortcutsLongclick(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isShowAppsShortcutsLongclick.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(SHOW_APPS_SHORTCUTS_LONGCLICK, true);
        }
    }

    /**
     * Stores the flag as given; isAccessibilityConceded only reflects what was last written here,
     * and nothing in this class queries the system setting.
     */
    public static void setAccessibilityConceded(Context context, boolean conceded) {
        if ($change != null) {
            $change._access$dispatch("setAccessibilityConceded.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, Boolean.valueOf(conceded)});
        } else {
            getPrefs(context).edit().putBoolean(ACCESSIBILITY_CONCEDED, conceded).commit();
        }
    }

    public static boolean isAccessibilityConceded(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isAccessibilityConceded.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            // Unlike the show-dialog flags this defaults to false, so the flag reads as not
            // granted until set.
            return getPrefs(context).getBoolean(ACCESSIBILITY_CONCEDED, false);
        }
    }

    public static String getIconPack(Context context) {
        if ($change != null) {
            return (java.lang.String) $change._access$dispatch("getIconPack.(Landroid/content/Context;)Ljava/lang/String;", new java.lang.Object[]{context});
        } else {
            // Returns "system" when no pack has been stored.
            return getPrefs(context).getString(ICON_PACK, "system");
        }
    }

    public static void setIconPack(Context context, String iconPack) {
        if ($change != null) {
            $change._access$dispatch("setIconPack.(Landroid/content/Context;Ljava/lang/String;)V", new java.lang.Object[]{context, iconPack});
        } else {
            getPrefs(context).edit().putString(ICON_PACK, iconPack).commit();
        }
    }

    /**
     * Gives a stable per-install identifier that is created lazily on first use.
     */
    public static String getUUIDCrash(Context context) {
        String uuid;
        if ($change != null) {
            return (java.lang.String) $change._access$dispatch("getUUIDCrash.(Landroid/content/Context;)Ljava/lang/String;", new java.lang.Object[]{context});
        } else {
            // Reads with "" as the default, so both a missing key and a stored empty text lead
            // into the generation branch.
            uuid = getPrefs(context).getString(UUID_CRASH, "");
            if (uuid.equals("")) {
                // UUID.randomUUID produces a random 36-character text, for example of the form
                // xxxxxxxx-xxxx-4xxx-xxxx-xxxxxxxxxxxx.
                uuid = UUID.randomUUID().toString();
                // Committed before returning, so later calls, including ones after a process
                // restart, read back this same value instead of generating a new one.
                getPrefs(context).edit().putString(UUID_CRASH, uuid).commit();
            }

            return uuid;
        }
    }

    public static void setCrashlyticsEnabled(Context context, boolean enabled) {
        if ($change != null) {
            // Here the boolean is autoboxed rather than passed through Boolean.valueOf, which
            // yields the same Boolean object.
            $change._access$dispatch("setCrashlyticsEnabled.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, enabled});
        } else {
            getPrefs(context).edit().putBoolean(CRASHLYTICS_ENABLED, enabled).commit();
        }
    }

    public static boolean isCrashlyticsEnabled(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isCrashlyticsEnabled.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            // Defaults to true, so this flag reads as enabled until setCrashlyticsEnabled(false)
            // is stored.
            return getPrefs(context).getBoolean(CRASHLYTICS_ENABLED, true);
        }
    }

    public static void setCrashEmailEnabled(Context context, boolean enabled) {
        if ($change != null) {
            $change._access$dispatch("setCrashEmailEnabled.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, enabled});
        } else {
            getPrefs(context).edit().putBoolean(CRASH_EMAIL_ENABLED, enabled).commit();
        }
    }

    public static boolean isCrashEmailEnabled(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isCrashEmailEnabled.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            // The default compares two equal literals, so the expression always evaluates to false
            // and this flag reads false until setCrashEmailEnabled(true) is stored.
            return getPrefs(context).getBoolean(CRASH_EMAIL_ENABLED, !"play".equals("play"));
        }
    }

    public static int getTimesOpenedSettings(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getTimesOpenedSettings.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            // Counters default to 0 when their key has never been written.
            return getPrefs(context).getInt(TIMES_OPENED_SETTINGS, 0);
        }
    }

    /**
     * All the increment methods share one pattern: read the committed count, add one, and commit
     * the new total.
     */
    public static void incrementTimesOpenedSettings(Context context) {
        if ($change != null) {
            $change._access$dispatch("incrementTimesOpenedSettings.(Landroid/content/Context;)V", new java.lang.Object[]{context});
        } else {
            // The inner getInt reads the committed value (0 if absent) before the edit is
            // committed, so each call raises the stored count by exactly one; at Integer.MAX_VALUE
            // the addition wraps to Integer.MIN_VALUE.
            getPrefs(context).edit().putInt(TIMES_OPENED_SETTINGS, getPrefs(context).getInt(TIMES_OPENED_SETTINGS, 0) + 1).commit();
        }
    }

    public static int getTimesLaunchedApp(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getTimesLaunchedApp.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            return getPrefs(context).getInt(TIMES_LAUNCHED_APP, 0);
        }
    }

    public static void incrementTimesLaunchedApp(Context context) {
        if ($change != null) {
            $change._access$dispatch("incrementTimesLaunchedApp.(Landroid/content/Context;)V", new java.lang.Object[]{context});
        } else {
            // Same read-plus-one-and-commit step as the other counters; the first call on a fresh
            // file stores 1.
            getPrefs(context).edit().putInt(TIMES_LAUNCHED_APP, getPrefs(context).getInt(TIMES_LAUNCHED_APP, 0) + 1).commit();
        }
    }

    public static int getTimesAppCrashed(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getTimesAppCrashed.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            return getPrefs(context).getInt(TIMES_APP_CRASHED, 0);
        }
    }

    public static void incrementTimesAppCrashed(Context context) {
        if ($change != null) {
            $change._access$dispatch("incrementTimesAppCrashed.(Landroid/content/Context;)V", new java.lang.Object[]{context});
        } else {
            // Same read-plus-one-and-commit step as the other counters.
            getPrefs(context).edit().putInt(TIMES_APP_CRASHED, getPrefs(context).getInt(TIMES_APP_CRASHED, 0) + 1).commit();
        }
    }

    public static int getTimesCrashedLastVersion(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getTimesCrashedLastVersion.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            return getPrefs(context).getInt(TIMES_CRASHED_LAST_VERSION, 0);
        }
    }

    public static void incrementTimesCrashedLastVersion(Context context) {
        if ($change != null) {
            $change._access$dispatch("incrementTimesCrashedLastVersion.(Landroid/content/Context;)V", new java.lang.Object[]{context});
        } else {
            // This counter can go back to zero through resetTimesCrashedLastVersion, unlike the
            // other counters here.
            getPrefs(context).edit().putInt(TIMES_CRASHED_LAST_VERSION, getPrefs(context).getInt(TIMES_CRASHED_LAST_VERSION, 0) + 1).commit();
        }
    }

    /**
     * Of all the counters, only this one has a reset method in this class.
     */
    public static void resetTimesCrashedLastVersion(Context context) {
        if ($change != null) {
            $change._access$dispatch("resetTimesCrashedLastVersion.(Landroid/content/Context;)V", new java.lang.Object[]{context});
        } else {
            // Writes an explicit 0 instead of removing the key; the getter returns 0 in both
            // cases.
            getPrefs(context).edit().putInt(TIMES_CRASHED_LAST_VERSION, 0).commit();
        }
    }

    public static int getTimesClosedSystem(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getTimesClosedSystem.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            // Key text is "tymes_closed_system", so values stored under any other spelling are not
            // read here.
            return getPrefs(context).getInt(TIMES_CLOSED_SYSTEM, 0);
        }
    }

    public static void incrementTimesClosedSystem(Context context) {
        if ($change != null) {
            $change._access$dispatch("incrementTimesClosedSystem.(Landroid/content/Context;)V", new java.lang.Object[]{context});
        } else {
            getPrefs(context).edit().putInt(TIMES_CLOSED_SYSTEM, getPrefs(context).getInt(TIMES_CLOSED_SYSTEM, 0) + 1).commit();
        }
    }

    /**
     * The four changed flags below all default to true in their getters, so they read as changed
     * until false is explicitly stored.
     */
    public static void setIsBDColorChanged(Context context, boolean isChanged) {
        if ($change != null) {
            $change._access$dispatch("setIsBDColorChanged.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, isChanged});
        } else {
            getPrefs(context).edit().putBoolean(BD_COLOR_CHANGED, isChanged).commit();
        }
    }

    public static boolean isBDColorChanged(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isBDColorChanged.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            // Missing key yields true.
            return getPrefs(context).getBoolean(BD_COLOR_CHANGED, true);
        }
    }

    public static void setIsHighlightChanged(Context context, boolean isChanged) {
        if ($change != null) {
            $change._access$dispatch("setIsHighlightChanged.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, isChanged});
        } else {
            getPrefs(context).edit().putBoolean(CELL_HIGHLIGHT_CHANGED, isChanged).commit();
        }
    }

    public static boolean isHighlightChanged(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isHighlightChanged.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(CELL_HIGHLIGHT_CHANGED, true);
        }
    }

    public static void setIsLBackgroundChanged(Context context, boolean isChanged) {
        if ($change != null) {
            $change._access$dispatch("setIsLBackgroundChanged.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, isChanged});
        } else {
            getPrefs(context).edit().putBoolean(LAUNCHER_BACKGROUND_CHANGED, isChanged).commit();
        }
    }

    public static boolean isLBackgroundChanged(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isLBackgroundChanged.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(LAUNCHER_BACKGROUND_CHANGED, true);
        }
    }

    public static void setIsTopBarChanged(Context context, boolean isChanged) {
        if ($change != null) {
            $change._access$dispatch("setIsTopBarChanged.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, isChanged});
        } else {
            getPrefs(context).edit().putBoolean(TOP_BAR_CHANGED, isChanged).commit();
        }
    }

    public static boolean isTopBarChanged(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isTopBarChanged.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(TOP_BAR_CHANGED, true);
        }
    }

    /**
     * The four guide-shown flags below all default to false, so each guide counts as not yet shown
     * until its setter stores true.
     */
    public static void setIsGuideAccessibilityShown(Context context, boolean isShown) {
        if ($change != null) {
            $change._access$dispatch("setIsGuideAccessibilityShown.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, isShown});
        } else {
            getPrefs(context).edit().putBoolean(GUIDE_ACCESSIBILITY_SHOWN, isShown).commit();
        }
    }

    public static boolean isGuideAccessibilityShown(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isGuideAccessibilityShown.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            // Missing key yields false.
            return getPrefs(context).getBoolean(GUIDE_ACCESSIBILITY_SHOWN, false);
        }
    }

    public static void setIsGuideModifyShown(Context context, boolean isShown) {
        if ($change != null) {
            $change._access$dispatch("setIsGuideModifyShown.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, isShown});
        } else {
            getPrefs(context).edit().putBoolean(GUIDE_MODIFY_SHOWN, isShown).commit();
        }
    }

    public static boolean isGuideModifyShown(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isGuideModifyShown.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(GUIDE_MODIFY_SHOWN, false);
        }
    }

    public static void setIsGuideOverlayShown(Context context, boolean isShown) {
        if ($change != null) {
            $change._access$dispatch("setIsGuideOverlayShown.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, isShown});
        } else {
            getPrefs(context).edit().putBoolean(GUIDE_OVERLAY_SHOWN, isShown).commit();
        }
    }

    public static boolean isGuideOverlayShown(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isGuideOverlayShown.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(GUIDE_OVERLAY_SHOWN, false);
        }
    }

    public static void setIsGuideUsageShown(Context context, boolean isShown) {
        if ($change != null) {
            $change._access$dispatch("setIsGuideUsageShown.(Landroid/content/Context;Z)V", new java.lang.Object[]{context, isShown});
        } else {
            getPrefs(context).edit().putBoolean(GUIDE_USAGE_SHOWN, isShown).commit();
        }
    }

    public static boolean isGuideUsageShown(Context context) {
        if ($change != null) {
            return ((java.lang.Boolean) $change._access$dispatch("isGuideUsageShown.(Landroid/content/Context;)Z", new java.lang.Object[]{context})).booleanValue();
        } else {
            return getPrefs(context).getBoolean(GUIDE_USAGE_SHOWN, false);
        }
    }

    public static int getRecentColor1(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getRecentColor1.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            // The default color is looked up from resources on every call, because Java evaluates
            // the argument before getInt runs, even when a stored value exists.
            return getPrefs(context).getInt(RECENT_COLOR_1, context.getResources().getColor(R.color.recent_color_default_1));
        }
    }

    public static int getRecentColor2(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getRecentColor2.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            // Slot 2 falls back to its own resource color, so an empty history still yields five
            // defined colors.
            return getPrefs(context).getInt(RECENT_COLOR_2, context.getResources().getColor(R.color.recent_color_default_2));
        }
    }

    public static int getRecentColor3(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getRecentColor3.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            return getPrefs(context).getInt(RECENT_COLOR_3, context.getResources().getColor(R.color.recent_color_default_3));
        }
    }

    public static int getRecentColor4(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getRecentColor4.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            return getPrefs(context).getInt(RECENT_COLOR_4, context.getResources().getColor(R.color.recent_color_default_4));
        }
    }

    public static int getRecentColor5(Context context) {
        if ($change != null) {
            return ((java.lang.Number) $change._access$dispatch("getRecentColor5.(Landroid/content/Context;)I", new java.lang.Object[]{context})).intValue();
        } else {
            // Slot 5 is the oldest entry; addRecentColor overwrites it with the old slot 4
            // whenever a color new to the list is added.
            return getPrefs(context).getInt(RECENT_COLOR_5, context.getResources().getColor(R.color.recent_color_default_5));
        }
    }

    /**
     * Moves color to the front of the five-slot history, shifting only the slots in front of its
     * old position down by one.
     */
    public static void addRecentColor(Context context, int color) {
        if ($change != null) {
            $change._access$dispatch("addRecentColor.(Landroid/content/Context;I)V", new java.lang.Object[]{context, Integer.valueOf(color)});
        } else {
            // A single editor collects every shift, so all slot changes are published together by
            // one apply.
            SharedPreferences.Editor editor = getPrefs(context).edit();
            // The position decides how many slots shift: 0 leaves everything alone, 1 rewrites
            // only slot 1, and 5 shifts the whole list and drops the old slot 5.
            int position = isColorRecent(context, color);
            if (position == 5) {
                // The getRecentColor calls read committed values, because the editor's puts are
                // not visible until apply. The order of these puts therefore does not matter.
                // Example: with [A,B,C,D,E], adding C gives position 3, so slot 3 becomes B, slot
                // 2 becomes A and slot 1 becomes C, giving [C,A,B,D,E].
                editor.putInt(RECENT_COLOR_5, getRecentColor4(context));
            }

            // Falls through deliberately: any position of 4 or more also needs slot 4 replaced by
            // the old slot 3.
            if (position >= 4) {
                editor.putInt(RECENT_COLOR_4, getRecentColor3(context));
            }

            if (position >= 3) {
                editor.putInt(RECENT_COLOR_3, getRecentColor2(context));
            }

            if (position >= 2) {
                editor.putInt(RECENT_COLOR_2, getRecentColor1(context));
            }

            if (position >= 1) {
                // Reached for any position of 1 to 5; for position 1 it rewrites the same value
                // already in slot 1.
                editor.putInt(RECENT_COLOR_1, color);
            }

            // apply updates the in-memory values at once and writes to disk in the background;
            // when position is 0 the editor is empty and nothing changes.
            editor.apply();
        }
    }

    // Returns 0 for colors that are never stored, 1-4 for the slot already holding the color, 5 if it is not recent.
    private static int isColorRecent(Context context, int color) {
        // Starting at 1 covers the case where slot 1 already holds the color, because that branch
        // below leaves position untouched.
        int position = 1;
        if ($change != null) {
            position = ((java.lang.Number) $change._access$dispatch("isColorRecent.(Landroid/content/Context;I)I", new java.lang.Object[]{context, Integer.valueOf(color)})).intValue();
        } else {
            // The two excluded resource colors are tested first, so they return 0 even if one of
            // them sits in a slot as a default.
            if (color != context.getResources().getColor(R.color.recent_color_excluded_white) && color != context.getResources().getColor(R.color.recent_color_excluded_black)) {
                // Slots are checked newest first, so if the same color sits in two slots, the
                // earlier slot's position is returned.
                if (getRecentColor1(context) != color) {
                    if (getRecentColor2(context) == color) {
                        position = 2;
                    } else if (getRecentColor3(context) == color) {
                        position = 3;
                    } else if (getRecentColor4(context) == color) {
                        position = 4;
                    } else {
                        // Slot 5 is never compared, so a color held only there also gives 5.
                        // Example: adding E to [A,B,C,D,E] shifts everything and yields
                        // [E,A,B,C,D], which matches moving E to the front.
                        position = 5;
                    }
                }
            } else {
                position = 0;
            }
        }

        return position;
    }

    /**
     * Used by the constructor routing: args[1] must hold a constructor name whose hash init$1
     * recognizes, or an InstantReloadException is thrown.
     */
    Prefs(Object[] args, InstantReloadException exception) {
        init$1(args, exception);
    }

    /**
     * Lets dispatched code call Object's methods on a Prefs instance by name, going through the
     * super$ helpers below.
     */
    public static Object access$super(Prefs instance, String methodName, Object... args) {
        try {
            Object result;
            // Only the hash of methodName is compared, not the text itself, so any name with a
            // matching hash takes that case.
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // Only the timed wait(long) variant is routed, with args[0] unboxed through
                    // Number.
                    instance.super$wait(((java.lang.Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 1403628309:
                    result = Integer.valueOf(instance.super$hashCode());
                    break;
                case 1814730534:
                    result = Boolean.valueOf(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    // An unknown hash fails loudly, with a message naming the method, its hash and
                    // the class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "apps/ipsofacto/swiftopen/utils/Prefs"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * When $change is null this does nothing. Otherwise it asks $change for constructor arguments,
     * routes them through init$1, then passes the instance to the constructor body dispatch.
     */
    private void init$0() {
        if ($change != null) {
            Object[] args = (Object[]) $change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/utils/Prefs;[Ljava/lang/Object;)Ljava/lang/Object;", new java.lang.Object[]{
                null, new java.lang.Object[0]
            });
            // The first element of the returned array is itself an array, reused as the argument
            // list for the body dispatch.
            Object[] bodyArgs = (Object[]) args[0];
            init$1(args, null);
            // Slot 0 of the body arguments is filled with this only after routing, so the body
            // dispatch receives the instance being built.
            bodyArgs[0] = this;
            $change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/utils/Prefs;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    private void init$1(Object[] args, InstantReloadException exception) {
        // args must have at least two entries, with a String in slot 1; a shorter array or a
        // non-String there throws before the switch.
        String constructorName = (String) args[1];
        switch (constructorName.hashCode()) {
            case -1968665286:
                // This hash case needs no further work.
                break;
            case -982886085:
                // This hash case runs init$0 again, which dispatches once more only while $change
                // is set.
                init$0();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        constructorName, Integer.valueOf(constructorName.hashCode()), "apps/ipsofacto/swiftopen/utils/Prefs"));
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type lets callers write throw rethrow$(x) to satisfy the compiler.
        throw (T) thrown;
    }

    private String super$toString() {
        // Each super$ helper calls Object's own implementation, which is how access$super reaches
        // it from outside the instance.
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        // Calls Object's finalize, whose body does nothing, so this has no effect beyond the call.
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        // As with any wait, the caller must hold this instance's monitor, or
        // IllegalMonitorStateException is thrown.
        super.wait(timeout);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        // Returns Object's identity hash, since Prefs does not override hashCode in this class.
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        // Object's equals compares identity, so only the same instance is equal.
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        // Prefs does not implement Cloneable, so Object.clone throws CloneNotSupportedException
        // here.
        return super.clone();
    }
}
