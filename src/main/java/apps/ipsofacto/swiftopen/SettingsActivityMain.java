/*
 * Runs the settings home screen: onCreate themes the activity, builds the switch, the grant button
 * and the list, hands their events to listener classes, then starts background threads and posts
 * work to the UI thread through mHandler. The permission walkthrough works on a three-slot array
 * from findMissingPermissions, indexed by stage (0 overlay, 1 usage access, 2 modify system
 * settings). showNextPermissionDialog, showPermissionsBar and showMissingPermissions all read that
 * same array. The shared state is the default SharedPreferences held in settings, plus the Prefs
 * flags that gate each dialog and the showcase.
 */
package apps.ipsofacto.swiftopen;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * The main screen: the launcher's on/off switch, the bar shown while a permission is missing and the
 * list of settings screens. It writes the first-run defaults, shows the privacy dialog, the hints and
 * the showcase, and walks through the permissions: stage 0 draw over other apps, 1 usage access,
 * 2 modify system settings. A system screen opened for a stage comes back here with the "stage" extra.
 */
public class SettingsActivityMain extends AppCompatActivity {

    Context mContext;
    Handler mHandler;
    View permissionsBar;
    CompoundButton launcherEnabledSwitch;
    SharedPreferences settings;
    ListView settingsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, or the inflated views
        // keep the default style.
        ThemeUtils.onActivityCreateSetTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_main);
        mContext = this;
        // The static helpers post their dialogs through this main-looper handler, so the dialogs
        // reach the UI thread even when a helper is called from a "settings" thread.
        mHandler = new Handler(getMainLooper());
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        permissionsBar = findViewById(R.id.permissions_bar);
        findViewById(R.id.permissions_bar_grant).setOnClickListener(new SettingsActivityMain$8(this));
        launcherEnabledSwitch = findViewById(R.id.launcher_enabled_switch);
        launcherEnabledSwitch.setOnCheckedChangeListener(new SettingsActivityMain$1(this));
        settingsList = findViewById(R.id.settings_list);
        settingsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.settings_main_rows)));
        settingsList.setOnItemClickListener(new SettingsActivityMain$4(this));
        settingsList.setOnItemLongClickListener(new SettingsActivityMain$5(this));
        // firstTimeRan defaults to true, so a preference file without the key counts as a first
        // run.
        if (settings.getBoolean("firstTimeRan", true)) {
            new Thread(new SettingsActivityMain$12(this), "settings").start();
        }
        // The bar is set on the UI thread from a fresh check before any background work starts.
        showPermissionsBar(findMissingPermissions(this));
        mHandler.post(new SettingsActivityMain$14(this));
        new Thread(new SettingsActivityMain$2(this), "settings").start();
        new Thread(new SettingsActivityMain$3(this), "settings").start();
    }

    /** Which of the walkthrough's permissions are missing, by stage (true = missing). */
    static boolean[] findMissingPermissions(SettingsActivityMain activity) {
        // Java zeroes a new array, so a slot left unset reads as not missing.
        boolean[] missing = new boolean[3];
        // Below Android M (API 23) the overlay and write-settings permissions come with the
        // install, so slots 0 and 2 stay false there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            missing[0] = !Settings.canDrawOverlays(activity);
            missing[2] = !Settings.System.canWrite(activity);
        }
        // Usage access is an app op, not a runtime permission. checkOpNoThrow returns a mode
        // instead of throwing, and any mode other than MODE_ALLOWED counts as missing.
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        missing[1] = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                activity.getPackageName()) != AppOpsManager.MODE_ALLOWED;
        return missing;
    }

    /** Stage `stage` is done: shows the dialog of the next missing permission not turned off by its box. */
    static void showNextPermissionDialog(SettingsActivityMain activity, int stage, boolean[] missingPermissions) {
        // A fresh layout is inflated on each call and goes to whichever dialog is chosen; its
        // checkbox is handed to that dialog's callback.
        View layout = activity.getLayoutInflater().inflate(R.layout.do_not_show_dialog, null);
        CheckBox dontShowAgain = layout.findViewById(R.id.do_not_show_checkbox);
        TextView content = layout.findViewById(R.id.content_tv);
        // stage is the last stage already done, so each branch needs stage below its own index.
        // For example, stage 0 with missing {true, true, false} skips the overlay branch and shows
        // usage access if its flag is on. A missing stage whose flag is off falls through to the
        // next branch; if no branch matches, nothing is shown.
        if (stage < 0 && missingPermissions[0] && Prefs.isShowDrawOverlaysDialog(activity)) {
            content.setText(R.string.overlay_dialog_message);
            // cancelable(false) leaves the buttons as the only way to close the dialog.
            activity.mHandler.post(() -> new MaterialDialog.Builder(activity).title(R.string.overlay_dialog_title)
                    .customView(layout, false).negativeText(R.string.usage_dialog_negative_button)
                    .positiveText(R.string.permission_first_positive_button).cancelable(false)
                    .callback(new SettingsActivityMain$11(activity, dontShowAgain)).build().show());
        } else if (stage < 1 && missingPermissions[1] && Prefs.isShowUsageDialog(activity)) {
            content.setText(R.string.usage_dialog_message);
            activity.mHandler.post(new SettingsActivityMain$10(activity, R.string.usage_dialog_title, layout,
                    R.string.usage_dialog_negative_button, R.string.permission_first_positive_button, dontShowAgain, true, 1));
        } else if (stage < 2 && missingPermissions[2] && Prefs.isShowAutorotate(activity)) {
            content.setText(R.string.modify_dialog_message);
            activity.mHandler.post(new SettingsActivityMain$10(activity, R.string.modify_dialog_title, layout,
                    R.string.usage_dialog_negative_button, R.string.permission_first_positive_button, dontShowAgain, false, 2));
        }
    }

    /** The settings showcase: the switch, then the list; its end clears Prefs.isShowSettingsShowcase. */
    static void showSettingsShowcase(SettingsActivityMain activity) {
        // The flag gates every run, so once it is cleared the sequence never starts again.
        if (!Prefs.isShowSettingsShowcase(activity)) {
            return;
        }
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
        sequence.addSequenceItem(activity.launcherEnabledSwitch, activity.getString(R.string.showcase_switch),
                activity.getString(R.string.showcase_dismiss));
        // The list step is built here instead of added by target, so the same object can be handed
        // to the dismiss listener.
        MaterialShowcaseView last = new MaterialShowcaseView.Builder(activity).setTarget(activity.settingsList)
                .setContentText(activity.getString(R.string.showcase_list))
                .setDismissText(activity.getString(R.string.showcase_dismiss)).build();
        sequence.addSequenceItem(last);
        sequence.setOnItemDismissedListener(new SettingsActivityMain$6(activity, last));
        sequence.start();
    }

    /** On the first run and after an update (version code changed), shows the privacy dialog. */
    static void showPrivacyIfNew(SettingsActivityMain activity) {
        // If the app's own package is not found, nothing is shown and lastVersionCode is left
        // unchanged.
        int versionCode;
        try {
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // -1 stands for no stored version, so a first install differs from the real code. For
        // example, stored 12 with 13 installed stores 13 and shows the dialog once.
        int previous = activity.settings.getInt("lastVersionCode", -1);
        if (previous != versionCode) {
            // The new code is stored before the dialog is shown, so a second call during the same
            // run finds them equal.
            activity.settings.edit().putInt("lastVersionCode", versionCode).apply();
            activity.runOnUiThread(new SettingsActivityMain$13(activity, previous));
        }
    }

    /** Shows the walkthrough's dialogs again (show = true) and runs it from stage. */
    static void restartWalkthrough(SettingsActivityMain activity, boolean show, int stage) {
        // All three flags get the same value; with show false, the call below finds no enabled
        // flag and shows nothing.
        Prefs.setShowDrawOverlaysDialog(activity, show);
        Prefs.setShowUsageDialog(activity, show);
        Prefs.setShowAutorotate(activity, show);
        // stage - 1 because showNextPermissionDialog takes the stage already done. Restarting at 0
        // passes -1, which lets the overlay branch be chosen; the permissions are checked afresh.
        showNextPermissionDialog(activity, stage - 1, findMissingPermissions(activity));
    }

    /** Tells which permissions, from stage on, are still missing. */
    static void showMissingPermissions(SettingsActivityMain activity, int stage, boolean[] missingPermissions) {
        // The names are indexed like the missing array, by stage.
        int[] names = {R.string.permission_overlay, R.string.permission_usage, R.string.permission_modify};
        StringBuilder message = new StringBuilder(activity.getString(R.string.permissions_missing_message));
        // Only stages from stage on are listed; if none of them is missing, the message is the
        // header line alone.
        for (int i = stage; i < missingPermissions.length; i++) {
            if (missingPermissions[i]) {
                message.append("\n- ").append(activity.getString(names[i]));
            }
        }
        new MaterialDialog.Builder(activity).title(R.string.permissions_missing_title).content(message)
                .positiveText(R.string.positive_button_generic).callback(new SettingsActivityMain$7(activity)).show();
    }

    /** Shows the permissions bar while something is missing; a tap on it tells what. UI thread. */
    void showPermissionsBar(boolean[] missingPermissions) {
        boolean anyMissing = missingPermissions[0] || missingPermissions[1] || missingPermissions[2];
        permissionsBar.setVisibility(anyMissing ? View.VISIBLE : View.GONE);
        // The listener keeps this array, so a tap reports this check rather than a new one; it is
        // set even while the bar is hidden.
        permissionsBar.setOnClickListener(new SettingsActivityMain$9(this, missingPermissions));
    }
}
