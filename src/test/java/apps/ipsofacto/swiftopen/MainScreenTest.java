/*
 * Robolectric tests that launch the app the way Android does and follow it to the main settings
 * screen. They check first-run defaults, the privacy and changelog dialogs, crash emails, the
 * launcher switch, the settings list and its help, the permission walkthrough and the boot
 * receiver. Messages for FloatingLauncherAndDetector and FloatingPermissionsGuide are not run;
 * they are read back as started-service intents and compared by their "requestCode" extra. settle
 * waits for threads named "settings" and then drains the main looper, so assertions see what the
 * screen stored or showed from the background. The static FloatingLauncherAndDetector.isRunning is
 * shared by all tests and is reset after each one.
 */
package apps.ipsofacto.swiftopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;
import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.Receivers.OnBootLauncher;
import apps.ipsofacto.swiftopen.Settings.AboutSettingsActivity;
import apps.ipsofacto.swiftopen.Settings.AdvancedSettingsActivity;
import apps.ipsofacto.swiftopen.Settings.AppearanceSettingsActivity;
import apps.ipsofacto.swiftopen.Settings.BorderDetectorGeneralActivity;
import apps.ipsofacto.swiftopen.Settings.FloatingPermissionsGuide;
import apps.ipsofacto.swiftopen.Settings.GridsConfigTabsActivity;
import apps.ipsofacto.swiftopen.utils.Prefs;

import wei.mark.standout.StandOutWindow;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // Some tests set this static flag so the screen takes its stop path; clearing it keeps the
        // next test from seeing a running launcher.
        FloatingLauncherAndDetector.isRunning = false;
    }

    /** Starts the app as Android does and opens the screen it goes on to. */
    static Activity openFromStart() throws Exception {
        Activity start = StartupTest.start();
        // Runs what the start activity posted, which includes starting the next screen, before
        // that intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the next started activity consumes it; if startup started none, this is null and
        // the next line throws.
        Intent next = shadowOf(start).getNextStartedActivity();
        // The class comes from the intent's component name and the same intent is passed in, so
        // extras reach the new screen; setup runs it through create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        settle();
        return activity;
    }

    /** Waits for the main screen's worker threads, then runs what they posted. */
    public static void settle() throws InterruptedException {
        // Only threads alive at this snapshot are awaited, each for at most 10 s; a thread named
        // "settings" that starts later is not joined.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("settings")) {
                thread.join(10000);
            }
        }
        // Runs the work the joined threads posted to the main thread, such as dialogs shown after
        // loading.
        shadowOf(Looper.getMainLooper()).idle();
    }

    SettingsActivityMain openMain() throws Exception {
        // Turning off the autoconfig showcase first keeps it from covering the screen; the cast
        // fails if startup leads somewhere other than SettingsActivityMain.
        Prefs.setShowAutoconfigShowcase(app, false);
        return (SettingsActivityMain) openFromStart();
    }

    /** The shown dialog with this title, or null. */
    static MaterialDialog dialog(int title) {
        // The shown-dialog list keeps growing until ShadowDialog.reset, so closed dialogs are
        // skipped and the first showing match wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getTitleView()
                    .getText().toString().equals(RuntimeEnvironment.getApplication().getString(title))) {
                return (MaterialDialog) dialog;
            }
        }
        return null;
    }

    static void click(MaterialDialog dialog, DialogAction which) {
        // Idling afterwards runs the callbacks the button posted, so the caller can check their
        // effects at once.
        dialog.getActionButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Integer nextCode(Class<?> service) {
        Intent intent;
        // Each intent read here leaves the queue, so messages for other services that come before
        // the first match are dropped; -100 marks a match without a requestCode extra.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent.getIntExtra("requestCode", -100);
            }
        }
        return null;
    }

    Integer awaitCode() throws InterruptedException {
        // Polls about 2 s in total (200 × 10 ms), since the message may be sent from a background
        // thread after the click returns.
        for (int i = 0; i < 200; i++) {
            Integer code = nextCode(FloatingLauncherAndDetector.class);
            if (code != null) {
                return code;
            }
            Thread.sleep(10);
        }
        return null;
    }

    void allowOverlayAndWrite(boolean allow) {
        ShadowSettings.setCanDrawOverlays(allow);
        // Overlay and write-settings permissions are granted or refused together; a refused
        // write-settings op is set to MODE_ERRORED.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), allow ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    public static void allowUsage(boolean allow) {
        Application app = RuntimeEnvironment.getApplication();
        // Static so other test classes can call it; a refused usage-stats op is set to
        // MODE_IGNORED, not MODE_ERRORED.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), allow ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    void settingsScreen(String action) {
        // The class name is just the action appended to a prefix; it only has to be unique so that
        // an intent with this action resolves.
        ComponentName screen = new ComponentName("com.android.settings", "com.android.settings." + action);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
        IntentFilter filter = new IntentFilter(action);
        // Implicit startActivity intents resolve only to filters that carry CATEGORY_DEFAULT, so
        // without it the action would find no activity.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    @Test
    public void firstRunWritesTheDefaultsOnceAndShowsThePrivacyDialog() throws Exception {
        allowOverlayAndWrite(true);
        SettingsActivityMain main = openMain();
        // The first run stores firstTimeRan = false, which the later reopen relies on so that
        // defaults are not written again.
        assertFalse(main.settings.getBoolean("firstTimeRan", true));
        assertEquals("4", main.settings.getString("numberOfRows", null));
        assertEquals(1, main.settings.getInt("bDSideP", -1));
        assertTrue(main.settings.getBoolean("launch_on_boot_checkbox_preference", false));
        assertEquals(app.getResources().getColor(R.color.primary_color), main.settings.getInt("bd_color", 0));
        // The first stored table is named "SwiftOpen".
        assertEquals("SwiftOpen", StoreMapOfTables.getMapOfTables(app).get(0));

        MaterialDialog privacy = dialog(R.string.analytics);
        ((CheckBox) privacy.getCustomView().findViewById(R.id.checkbox_crash_email)).setChecked(true);
        click(privacy, DialogAction.POSITIVE);
        // Polls up to about 2 s because the choice may be stored after the button's callback
        // returns.
        for (int i = 0; i < 200 && !Prefs.isCrashEmailEnabled(app); i++) Thread.sleep(10);
        assertTrue(Prefs.isCrashEmailEnabled(app));
        assertTrue(Prefs.isCrashlyticsEnabled(app));

        // A non-default value is stored; if the second open wrote defaults again, the assertion
        // below would read "4".
        main.settings.edit().putString("numberOfRows", "5").commit();
        // Forgets earlier dialogs so dialog() only finds what the reopen shows.
        ShadowDialog.reset();
        openMain();
        assertEquals("the defaults are written once", "5", main.settings.getString("numberOfRows", null));
        assertNull("the privacy dialog is shown once per version", dialog(R.string.analytics));
        // A stored version code of 0 makes the app look freshly updated, so the privacy dialog
        // returns and the changelog follows it.
        main.settings.edit().putInt("lastVersionCode", 0).commit();
        openMain();
        click(dialog(R.string.analytics), DialogAction.POSITIVE);
        assertNotNull("after an update the changelog follows", dialog(R.string.changelog));
    }

    @Test
    public void withCrashEmailsOnACrashIsOfferedByEmailToTheContactAddressThenHandedOn() throws Exception {
        // The handler in place before startup is saved, then replaced by one that records it when
        // called, so the test can see whether the app's handler passes the crash on.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler[] handedOn = new Thread.UncaughtExceptionHandler[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn[0] = before);
        try {
            Prefs.setCrashEmailEnabled(app, true);
            // Startup installs the app's crash handler over the recording one, with crash emails
            // enabled beforehand.
            StartupTest.start();
            shadowOf(Looper.getMainLooper()).idle();
            // Drops activities started during startup so the next one read is the crash email.
            shadowOf(app).clearNextStartedActivities();
            // Calls the app's handler directly on the test thread instead of throwing, so the test
            // keeps running.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            Intent mail = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:" + app.getString(R.string.contact_email), mail.getDataString());
            assertNotNull(mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("IllegalStateException: boom"));
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            assertTrue((mail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertNotNull("the crash goes on to the handler before", handedOn[0]);
        } finally {
            // Restores the earlier handler even if an assertion fails, so later tests are not
            // affected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void theSwitchStartsAndStopsTheLauncher() throws Exception {
        allowOverlayAndWrite(true);
        SettingsActivityMain main = openMain();
        // With shouldBeOn never stored, the switch starts off.
        assertFalse(main.launcherEnabledSwitch.isChecked());
        main.launcherEnabledSwitch.performClick();
        // Switching on sends request code 3 and stores shouldBeOn = true.
        assertEquals(Integer.valueOf(3), awaitCode());
        assertTrue(Prefs.shouldBeOn(app));

        // Marks the launcher as running so the next click takes the stop path, which sends code 5
        // and clears shouldBeOn.
        FloatingLauncherAndDetector.isRunning = true;
        main.launcherEnabledSwitch.performClick();
        assertEquals(Integer.valueOf(5), awaitCode());
        assertFalse(Prefs.shouldBeOn(app));

        Prefs.setShouldBeOn(app, true);
        // A new screen reads the stored shouldBeOn to set the switch.
        assertTrue("its state is restored", openMain().launcherEnabledSwitch.isChecked());
    }

    @Test
    public void eachRowOpensItsScreenAndALongPressItsHelp() throws Exception {
        SettingsActivityMain main = openMain();
        ListView list = main.settingsList;
        // The rows in list order; row 1 is the border detector screen that the long-press check
        // below uses.
        Class<?>[] screens = {GridsConfigTabsActivity.class, BorderDetectorGeneralActivity.class, TabletModeConfigActivity.class,
                AppearanceSettingsActivity.class, AdvancedSettingsActivity.class, AboutSettingsActivity.class};
        assertEquals(screens.length, list.getAdapter().getCount());
        // Clears earlier starts so each row's intent is the next one read.
        shadowOf(main).clearNextStartedActivities();
        for (int row = 0; row < screens.length; row++) {
            // A null view is enough because the listener is looked up by position.
            list.performItemClick(null, row, row);
            assertEquals(screens[row].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // Returning true means the long press is consumed; row 1 shows the detector help text.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1));
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog help = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.help_detector), help.getContentView().getText().toString());
    }

    @Test
    public void firstRunHintsTheLongPressAndShowsTheShowcaseOnce() throws Exception {
        SettingsActivityMain main = openMain();
        MaterialDialog hint = dialog(R.string.help_dialog_title);
        // On first run a hint about long-pressing rows is shown; confirming it clears the stored
        // hint flag.
        assertEquals(app.getString(R.string.first_longclick_for_help),
                ((TextView) hint.getCustomView().findViewById(R.id.content_tv)).getText().toString());
        click(hint, DialogAction.POSITIVE);
        assertFalse(Prefs.isShowSettingsLongclick(app));

        // The showcase walks through two items; each pass finds the showcase view added to the
        // window's decor view and hides it, which brings up the next after idling.
        for (int item = 0; item < 2; item++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(Prefs.isShowSettingsShowcase(app));
            uk.co.deanwild.materialshowcaseview.MaterialShowcaseView shown = null;
            android.view.ViewGroup decor = (android.view.ViewGroup) main.getWindow().getDecorView();
            for (int i = 0; i < decor.getChildCount(); i++) {
                if (decor.getChildAt(i) instanceof uk.co.deanwild.materialshowcaseview.MaterialShowcaseView) {
                    shown = (uk.co.deanwild.materialshowcaseview.MaterialShowcaseView) decor.getChildAt(i);
                }
            }
            assertNotNull(shown);
            shown.hide();
        }
        // The flag is cleared only after the second item is dismissed.
        assertFalse(Prefs.isShowSettingsShowcase(app));
    }

    @Test
    public void theAccessibilityPromptOpensItsSettings() throws Exception {
        // Without a registered accessibility settings screen the positive button's intent would
        // not resolve.
        settingsScreen(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        SettingsActivityMain main = openMain();
        MaterialDialog prompt = dialog(R.string.permissions_accessibility);
        ((CheckBox) prompt.getCustomView().findViewById(R.id.do_not_show_checkbox)).setChecked(true);
        click(prompt, DialogAction.POSITIVE);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(Prefs.isShowAccessibilityDialog(app));
    }

    @Test
    public void aStagePositiveButtonOpensItsScreenAndComesBackWithTheStage() throws Exception {
        // Overlay and write are granted and usage is refused, so usage is the only missing stage
        // and the permissions bar shows.
        allowOverlayAndWrite(true);
        allowUsage(false);
        settingsScreen(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        SettingsActivityMain main = openMain();
        assertEquals(android.view.View.VISIBLE, main.permissionsBar.getVisibility());
        // 500 ms in, the bar's background is in the pressed state; 700 ms later it is back to a
        // single state, so the bar flashes once.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue("the bar flashes", main.permissionsBar.getBackground().getState()[0] == android.R.attr.state_pressed);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        assertEquals(1, main.permissionsBar.getBackground().getState().length);
        click(dialog(R.string.usage_dialog_title), DialogAction.POSITIVE);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // Opening usage access settings also sends code 20 to the permissions guide service.
        assertEquals(Integer.valueOf(20), nextCode(FloatingPermissionsGuide.class));
        // The guide service is created here and the code 20 message is handed to it, since
        // Robolectric only records the start.
        FloatingPermissionsGuide guide = Robolectric.buildService(FloatingPermissionsGuide.class, new Intent()).create().get();
        FloatingPermissionsGuide.sendData(app, FloatingPermissionsGuide.class, StandOutWindow.DISREGARD_ID, 20, null, null, StandOutWindow.DISREGARD_ID);
        guide.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        assertEquals(app.getString(R.string.permissions_guide_text), ((TextView) guide.getWindow(0)
                .findViewById(R.id.permissions_guide_text)).getText().toString());
        // After 7 s of looper time the guide's window is gone.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
        assertNull("the guide goes away", guide.getWindow(0));

        // Once usage is granted, the screen restarts itself with stage 1 and
        // FLAG_ACTIVITY_CLEAR_TOP as its only flag.
        allowUsage(true);
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivityMain.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra("stage", -1));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());

        // The screen rebuilt from that intent finds usage granted, so it shows no usage dialog and
        // hides the bar.
        SettingsActivityMain returned = Robolectric.buildActivity(SettingsActivityMain.class, back).setup().get();
        settle();
        assertNull("usage is granted: no more dialogs", dialog(R.string.usage_dialog_title));
        assertEquals(android.view.View.GONE, returned.permissionsBar.getVisibility());
    }

    @Test
    public void theWalkthroughGoesToTheNextMissingStageAndHonoursDontShowAgain() throws Exception {
        allowOverlayAndWrite(false);
        allowUsage(false);
        SettingsActivityMain main = openMain();
        boolean[] missing = SettingsActivityMain.findMissingPermissions(main);
        // With overlay, write and usage all refused, the first three entries report missing.
        assertTrue(missing[0] && missing[1] && missing[2]);

        MaterialDialog overlay = dialog(R.string.overlay_dialog_title);
        ((CheckBox) overlay.getCustomView().findViewById(R.id.do_not_show_checkbox)).setChecked(true);
        // Refusing the overlay stage ends the walkthrough, and the ticked box clears its dialog
        // flag.
        click(overlay, DialogAction.NEGATIVE);
        assertFalse(Prefs.isShowDrawOverlaysDialog(app));
        assertNull("no stage follows a refused overlay", dialog(R.string.usage_dialog_title));

        ShadowDialog.reset();
        // Stage -1 starts from the beginning; the overlay stage is skipped because its flag is now
        // off.
        SettingsActivityMain.showNextPermissionDialog(main, -1, missing);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(R.string.overlay_dialog_title));
        // "Not now" on usage and on modify settings also clears their flags (usage and
        // autorotate).
        click(dialog(R.string.usage_dialog_title), DialogAction.NEGATIVE);
        assertFalse("not now on usage is stored", Prefs.isShowUsageDialog(app));
        click(dialog(R.string.modify_dialog_title), DialogAction.NEGATIVE);
        assertFalse(Prefs.isShowAutorotate(app));

        ShadowDialog.reset();
        SettingsActivityMain.showNextPermissionDialog(main, -1, missing);
        shadowOf(Looper.getMainLooper()).idle();
        // With every flag off, the walkthrough shows nothing at all.
        assertNull(ShadowDialog.getLatestDialog());

        // The bar still lists what is missing, and its grant button restarts the walkthrough at
        // the overlay stage even though that stage's flag is off.
        main.permissionsBar.performClick();
        assertTrue(dialog(R.string.permissions_missing_title).getContentView().getText().toString()
                .contains(app.getString(R.string.permission_usage)));
        main.findViewById(R.id.permissions_bar_grant).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the bar reopens the walkthrough", dialog(R.string.overlay_dialog_title));
    }

    @Test
    public void bootStartsTheLauncherWhenItShouldBeOnAndRestartRestartsIt() throws Exception {
        Prefs.setShouldBeOn(app, true);
        new OnBootLauncher().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With shouldBeOn set and launch on boot left at its default, boot sends code 3.
        assertEquals(Integer.valueOf(3), awaitCode());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("launch_on_boot_checkbox_preference", false).commit();
        new OnBootLauncher().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Gives a background send 300 ms to appear before asserting that nothing was sent.
        Thread.sleep(300);
        assertNull(nextCode(FloatingLauncherAndDetector.class));

        // The "RestartLauncher" action sends code 2, even with launch on boot off.
        new OnBootLauncher().onReceive(app, new Intent("RestartLauncher"));
        assertEquals(Integer.valueOf(2), awaitCode());
        // Exactly one receiver in the app's package answers the "RestartLauncher" action.
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(
                new Intent("RestartLauncher").setPackage(app.getPackageName()), 0).size());
    }
}
