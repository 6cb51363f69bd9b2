/*
 * Static helpers that turn stored preference labels and indexes into integer codes, pixel paddings
 * and vibration durations, record the first-seen screen size per orientation, show the privacy
 * dialog, and send the user to a system permission screen. The permission path runs from four
 * public wrappers into takeToSettings. That method picks an intent, an app-ops name and a one-time
 * guide flag. Except for accessibility, and only on KitKat or later, it registers the single
 * static watcher before opening the screen. When the watched op changes, the watcher starts the
 * caller's result intent, may message the floating service, and removes itself.
 */
package apps.ipsofacto.swiftopen.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.Settings.FloatingPermissionsGuide;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import wei.mark.standout.StandOutWindow;

public class SettingsUtils {
    /**
     * Codes passed to takeToSettings to choose the screen; any value other than 1 to 3 falls into
     * the write-settings case.
     */
    public static final int USAGE_SETTING = 1;
    public static final int ACCESSIBILITY_SETTING = 2;
    public static final int OVERLAY_SETTING = 3;
    public static final int MODIFY_SETTING = 4;

    /** The watcher of the last settings screen opened. A newer one replaces it. */
    static AppOpsManager.OnOpChangedListener opWatcher;

    /**
     * Maps the width label to 0 to 3 by case-insensitive comparison; any unrecognised label gives
     * 3, and a null label throws NullPointerException.
     */
    public static int convertBDWidth(String width, float factor) {
        if (width.equalsIgnoreCase("little")) {
            return 0;
        }
        else if (width.equalsIgnoreCase("some")) {
            return 1;
        }
        else if (width.equalsIgnoreCase("a lot")) {
            return 2;
        }
        else {
            return 3;
        }
    }

    /**
     * Returns a padding as a fraction of factor, truncated toward zero by the int cast: with
     * factor 1000, "little" gives 40, "some" 400, and any label other than these and "none" gives
     * 700.
     */
    public static int convertBDDrag(String drag, float factor) {
        int padding;
        Log.d("setfa", "convertDrag:"+drag);
        if (drag.equalsIgnoreCase("none")) {
            padding = 0;
        }
        else if (drag.equalsIgnoreCase("little")) {
            padding = (int) (factor*0.04);
        }
        else if (drag.equalsIgnoreCase("some")) {
            padding = (int) (factor*0.4);
        }
        else {
            padding = (int) (factor*0.7);
        }
        return padding;
    }

    /**
     * Case-insensitive match of the appearance label to codes 0 to 2; every other label, including
     * one with different wording, gives 3.
     */
    public static int convertBDAppearance(String appearance) {
        if (appearance.equalsIgnoreCase("invisible")) {
            return 0;
        }
        else if (appearance.equalsIgnoreCase("Semitransparent")) {
            return 1;
        }
        else if (appearance.equalsIgnoreCase("Semitransparent with thin line")) {
            return 2;
        }
        else {
            return 3;
        }
    }

    /**
     * Label form of the haptic mapping; its values match the index overload below, so label "some"
     * and index 2 both give 80.
     */
    public static int convertHapticFeedback(String hapticFB) {
        int duration;
        Log.d("setfa", "convertHapFe:"+hapticFB);
        if (hapticFB.equalsIgnoreCase("None")) {
            duration = 0;
        }
        else if (hapticFB.equalsIgnoreCase("little")) {
            duration = 10;
        }
        else if (hapticFB.equalsIgnoreCase("some")) {
            duration = 80;
        }
        else {
            duration = 150;
        }
        return duration;
    }

    /**
     * Integer arithmetic runs before Math.round, so transparency 50 gives 50*255/100 = 127 and a
     * result of 128; 0 gives 255 and 100 gives 0.
     */
    public static int convertTransparency(int transparency) {
        //Convert a 0-100 transparency into an inverted 0-255 alpha
        return 255 - Math.round(transparency*255/100);
    }

    /**
     * Any label other than "None", compared case-insensitively, counts as an animation and returns
     * 1.
     */
    public static int convertAnimation(@NonNull String anim) {
        if (anim.equalsIgnoreCase("None")) {
            return 0;
        }
        else {
            return 1;
        }
    }

    /**
     * Index form of the haptic mapping: 0, 1 and 2 give 0, 10 and 80, and every other index,
     * negative ones included, gives 150.
     */
    public static int convertHapticFeedback(int indexHapticFeedback) {
        int duration;
        switch (indexHapticFeedback) {
            case 0:
                duration = 0;
                break;
            case 1:
                duration = 10;
                break;
            case 2:
                duration = 80;
                break;
            default:
                duration = 150;
        }
        return duration;
    }

    /**
     * Stores the display size once per orientation. A taller-than-wide display fills the portrait
     * pair and any other display, square included, fills the landscape pair, but only while that
     * stored height is still -1.
     */
    public static void initScreenDimens(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm.heightPixels > dm.widthPixels) {
            if (Prefs.getScreenHeightP(context) == -1) {
                Prefs.setScreenHeightP(context, dm.heightPixels);
                Prefs.setScreenWidthP(context, dm.widthPixels);
            }
        } else {
            if (Prefs.getScreenHeightL(context) == -1) {
                Prefs.setScreenHeightL(context, dm.heightPixels);
                Prefs.setScreenWidthL(context, dm.widthPixels);
            }
        }
    }

    /**
     * Shows the analytics dialog with both checkboxes loaded from preferences; autoDismiss is off,
     * so the positive callback must close it after saving, and then it may open the changelog
     * dialog.
     */
    public static void showPrivacyDialog(@NonNull final Context mContext, final boolean showChangelog) {
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title(R.string.analytics)
                .customView(R.layout.dialog_privacy, true)
                .positiveText(R.string.ok)
                .autoDismiss(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        View rootView = dialog.getCustomView();

                        // Both states are read on the UI thread before the thread starts, so the
                        // background writes store the values as they were at the click.
                        final boolean email = ((CheckBox) rootView.findViewById(R.id.checkbox_crash_email)).isChecked();
                        final boolean crashlytics = ((CheckBox) rootView.findViewById(R.id.checkbox_crashlytics)).isChecked();

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Prefs.setCrashEmailEnabled(mContext, email);
                                Prefs.setCrashlyticsEnabled(mContext, crashlytics);
                            }
                        }).start();
                        // Closed by hand because autoDismiss(false) keeps the dialog open after
                        // the button press.
                        dialog.dismiss();
                        if (showChangelog) {
                            final MaterialDialog dialog2 = new MaterialDialog.Builder(mContext)
                                    .title(R.string.changelog)
                                    .positiveText(R.string.gotit)
                                    .customView(R.layout.dialog_changelog, false)
                                    .build();
                            dialog2.show();
                        }
                    }
                })
                .show();
        // Initial states are applied once the dialog is showing; the positive callback reads the
        // same two views later.
        View rootView = dialog.getCustomView();
        final CheckBox emailBox = rootView.findViewById(R.id.checkbox_crash_email);
        final CheckBox crashBox = rootView.findViewById(R.id.checkbox_crashlytics);
        emailBox.setChecked(Prefs.isCrashEmailEnabled(mContext));
        crashBox.setChecked(Prefs.isCrashlyticsEnabled(mContext));
        // The email box can be changed only while the crash-reporting box is checked.
        emailBox.setEnabled(crashBox.isChecked());
        crashBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking the crash-reporting box forces the email box on and then disables it,
                // so email stays checked whenever the other is off.
                if (!isChecked) emailBox.setChecked(true);
                emailBox.setEnabled(isChecked);
            }
        });
    }

    /**
     * String switch is case-sensitive, so any unlisted tag, such as "WiFi", gives 4; a null tag
     * throws NullPointerException.
     */
    public static int getIntForToggleTag(String tag) {
        switch (tag) {
            case "wifi":
                return 0;
            case "torch":
                return 1;
            case "autorotate":
                return 2;
            case "bluetooth":
                return 3;
            default:
                return 4;
        }
    }

    /**
     * "recent_call" shares the default branch, so it and every unknown tag give 5.
     */
    public static int getIntForSwiftActionTag(String tag) {
        switch (tag) {
            case "altab":
                return 0;
            case "app_drawer":
                return 1;
            case "folder_back":
                return 2;
            case "home":
                return 3;
            case "recent_app":
                return 4;
            case "recent_call":
            default:
                return 5;
        }
    }

    /**
     * Usage-access screen; the three wrappers below differ only in the code they pass.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void takeToAppsUsageSettings(final Activity mContext, Intent onResultIntent) {
        takeToSettings(USAGE_SETTING, mContext, onResultIntent);
    }

    public static void takeToAccessibilitySettings(final Activity mContext, Intent onResultIntent) {
        takeToSettings(ACCESSIBILITY_SETTING, mContext, onResultIntent);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void takeToOverlaySettings(Activity mContext, Intent onResultIntent) {
        takeToSettings(OVERLAY_SETTING, mContext, onResultIntent);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void takeToModify(Activity mContext, Intent onResultIntent) {
        takeToSettings(MODIFY_SETTING, mContext, onResultIntent);
    }

    /**
     * Each case picks the screen intent, the app-ops name to watch and whether the guide is still
     * due. The shown flag is saved at once, before the intent is resolved, so the guide is offered
     * on the first attempt only.
     */
    private static void takeToSettings(int status, final Activity mContext, final Intent onResultIntent) {
        Intent settingsIntent;
        String opsPermission;
        boolean guideNotShown;
        switch (status) {
            case USAGE_SETTING:
                settingsIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                opsPermission = AppOpsManager.OPSTR_GET_USAGE_STATS;
                guideNotShown = !Prefs.isGuideUsageShown(mContext);
                if (guideNotShown) Prefs.setIsGuideUsageShown(mContext, true);
                break;
            case ACCESSIBILITY_SETTING:
                settingsIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                // Accessibility has no op to watch; the watcher block below skips this case.
                opsPermission = "";
                guideNotShown = !Prefs.isGuideAccessibilityShown(mContext);
                if (guideNotShown) Prefs.setIsGuideAccessibilityShown(mContext, true);
                break;
            case OVERLAY_SETTING:
                // Points the overlay screen at this app's own entry through a "package:" URI.
                settingsIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:"+mContext.getPackageName()));
                opsPermission = AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW;
                guideNotShown = !Prefs.isGuideOverlayShown(mContext);
                if (guideNotShown) Prefs.setIsGuideOverlayShown(mContext, true);
                break;
            // Covers MODIFY_SETTING and any other code.
            default:
                settingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                opsPermission = AppOpsManager.OPSTR_WRITE_SETTINGS;
                guideNotShown = !Prefs.isGuideModifyShown(mContext);
                if (guideNotShown) Prefs.setIsGuideModifyShown(mContext, true);
        }

        // resolveActivity returns null when no activity on the device handles the intent, which
        // leads to the missing-settings dialog at the end.
        if (settingsIntent.resolveActivity(mContext.getPackageManager()) != null) {
            // A watcher is set only for op-backed screens, and only on KitKat or later.
            if (status != ACCESSIBILITY_SETTING && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                final AppOpsManager appOpsManager = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
                // Only one watcher is kept, so screens opened again do not pile up watchers that
                // each reopen their result on a later change.
                if (opWatcher != null) appOpsManager.stopWatchingMode(opWatcher);
                // Fires on the first change of the watched op for this package, whichever way it
                // went. It brings the user back through onResultIntent, then, off the UI thread,
                // sends message code 3 to the floating service if it is not running and the
                // preferences say it should be on.
                opWatcher = new AppOpsManager.OnOpChangedListener() {
                    @Override
                    public void onOpChanged(String op, String packageName) {
                        mContext.startActivity(onResultIntent);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (!FloatingLauncherAndDetector.isRunning && Prefs.shouldBeOn(mContext)) {
                                    FloatingLauncherAndDetector.sendData(mContext, FloatingLauncherAndDetector.class,
                                            StandOutWindow.DISREGARD_ID, 3, null, null, StandOutWindow.DISREGARD_ID);
                                }
                            }
                        }).start();
                        // Unregistering and clearing the static field makes the watcher one-shot
                        // and lets the next call start fresh.
                        appOpsManager.stopWatchingMode(this);
                        opWatcher = null;
                    }
                };
                // Registered before the screen opens, so a change made there is caught.
                appOpsManager.startWatchingMode(opsPermission, mContext.getPackageName(), opWatcher);
            }

            if (settingsIntent.resolveActivity(mContext.getPackageManager()) != null) {
                // A running floating service is sent message code 5 before the settings screen
                // takes over.
                if (FloatingLauncherAndDetector.isRunning) {
                    FloatingLauncherAndDetector.sendData(mContext, FloatingLauncherAndDetector.class,
                            StandOutWindow.DISREGARD_ID, 5, null, null, StandOutWindow.DISREGARD_ID);
                }
                // Only the overlay screen is started for a result, with request code 0, so the
                // calling activity's onActivityResult receives it.
                if (status != OVERLAY_SETTING)
                    mContext.startActivity(settingsIntent);
                else
                    mContext.startActivityForResult(settingsIntent, 0);
                // The guide is a floating window, so it is sent only when overlays are allowed:
                // always below Android M, otherwise only if canDrawOverlays is true; if not, a
                // toast is shown instead.
                if (guideNotShown) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(mContext)) {
                        FloatingPermissionsGuide.sendData(mContext, FloatingPermissionsGuide.class,
                                StandOutWindow.DISREGARD_ID, 20, null, null, StandOutWindow.DISREGARD_ID);
                    }
                    else {
                        Toast.makeText(mContext, mContext.getString(R.string.noti_not_allowed_guide_p6), Toast.LENGTH_LONG).show();
                    }
                }
            }
            else {
                Toast.makeText(mContext, mContext.getString(R.string.settings_not_found), Toast.LENGTH_LONG).show();
            }
        }
        else {
            // When no activity handles the intent, this dialog tells the user the settings screen
            // is missing; its button has no callback of its own.
            new MaterialDialog.Builder(mContext)
                    .title(mContext.getString(R.string.settings_missing_dialog_title))
                    .content(mContext.getString(R.string.settings_not_found))
                    .positiveText(mContext.getString(R.string.settings_missing_dialog_positive))
                    .build()
                    .show();
        }
    }
}
