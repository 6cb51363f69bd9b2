/*
 * Robolectric tests of the settings screens. Each test opens a screen the way the main settings
 * list or a parent screen would, taps preference rows or dialog items, and then checks stored
 * preferences, database rows, dialogs, toasts and the intents sent to the
 * FloatingLauncherAndDetector service. The helpers rebuild activities from recorded start intents,
 * find preference rows in the fragment's ListView, and drain the shadow application's queue of
 * started services. Background workers are awaited by polling with real sleeps plus main-looper
 * idling. The static isRunning flag is set before each test and cleared after it.
 */
package apps.ipsofacto.swiftopen.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.Models.BorderDetectorData;
import apps.ipsofacto.swiftopen.MainScreenTest;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.SettingsActivityMain;
import apps.ipsofacto.swiftopen.TabletModeConfigActivity;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Set fresh in setUp for each test; used for preferences, resources, the package manager and
     * the started-service queue.
     */
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Static and shared by every test in the JVM, so tearDown clears it again to keep the
        // value from leaking into other test classes.
        FloatingLauncherAndDetector.isRunning = true;
    }

    @After
    public void tearDown() {
        FloatingLauncherAndDetector.isRunning = false;
    }

    static <T extends Activity> T start(Class<T> cls) {
        // setup() creates, starts, resumes and shows the activity with no intent, as if it were
        // opened directly rather than from another screen.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** The activity that from started last, as Android starts it. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Pops the oldest start recorded for from; if from started nothing, intent is null and the
        // next line fails with a NullPointerException, not an assertion error.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building with the recorded intent keeps its extras, so the new screen sees what its
        // caller passed.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen that row of the main screen's settings list opens. */
    static <T extends Activity> T fromMain(int row, Class<T> cls) {
        // A new main screen is built on each call; the row index is passed as both position and
        // id, and open then asserts which class that row started.
        SettingsActivityMain main = Robolectric.setupActivity(SettingsActivityMain.class);
        ((ListView) main.findViewById(R.id.settings_list)).performItemClick(null, row, row);
        return open(main, cls);
    }

    static PreferenceFragment fragment(Activity activity) {
        // Preference screens here host their PreferenceFragment in android.R.id.content; any other
        // content makes this cast fail.
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Clicks the preference row with that key, as a tap on the screen's list does. */
    static void click(PreferenceFragment fragment, String key) {
        ListView list = fragment.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are matched by identity against findPreference(key), so the position found
            // already accounts for any category headers in the adapter.
            if (adapter.getItem(i) == fragment.findPreference(key)) {
                list.performItemClick(null, i, i);
                // Runs work the click posted, such as showing a dialog or starting an activity,
                // before the caller asserts on it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A key that is unknown, or whose preference is not in the adapter, fails the test here.
        throw new AssertionError("no row " + key);
    }

    /** What the app sent the launcher since the last call: request codes and their bundles. */
    List<Intent> sent() {
        List<Intent> intents = new ArrayList<>();
        // Loops until the shadow queue is empty, so each call consumes every started service;
        // tests call it once and discard the result to drop older intents.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            // Services other than the launcher service are consumed but not returned.
            if (i.getComponent().getClassName().equals(FloatingLauncherAndDetector.class.getName())) {
                intents.add(i);
            }
        }
        return intents;
    }

    static Bundle lastWithCode(List<Intent> intents, int code) {
        // Keeps overwriting, so the last match wins: with intents coded 1, 5, 1 and code 1, the
        // third intent's "data" bundle is returned; no match gives null.
        Bundle found = null;
        for (Intent i : intents) {
            if (i.getIntExtra("requestCode", -1) == code) {
                found = i.getBundleExtra("data");
            }
        }
        return found;
    }

    static void waitAndIdle(long millis) throws InterruptedException {
        // The real sleep lets worker threads make progress, and idleFor then advances the main
        // looper's clock by the same span, so posts delayed within it run.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    static void selectListItem(MaterialDialog dialog, int position) {
        RecyclerView list = dialog.getRecyclerView();
        // Dialog lists are not laid out in Robolectric until measured; an 800 px width and up to
        // 2000 px of height create view holders for the rows, since
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the click's posted result, such as a progress dialog or a stored value, happen
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void darkThemeCheckboxSwitchesTheThemeAndTellsTheLauncher() throws Exception {
        // Row 3 of the main list opens the appearance screen.
        AppearanceSettingsActivity activity = fromMain(3, AppearanceSettingsActivity.class);
        click(fragment(activity), "dark_theme");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("dark_theme", false));
        // The tests expect getTheme to give 1 while the dark theme is on and 0 for the light one.
        assertEquals(1, ThemeUtils.getTheme());
        assertEquals("dark_theme", lastWithCode(sent(), 1).getString("key"));
        // The screen finishes itself after the theme switch; waitFor polls for up to about 5
        // seconds.
        waitFor(activity::isDestroyed);
        TypedValue light = new TypedValue();
        start(SettingsActivityMain.class).getTheme().resolveAttribute(R.attr.isLightTheme, light, true);
        // isLightTheme resolving to 0 (false) shows that a newly started main screen uses the dark
        // theme.
        assertEquals("the main screen follows", 0, light.data);
        // A screen opened now has the dark theme; unchecking goes back to the light one.
        activity = start(AppearanceSettingsActivity.class);
        assertEquals(1, ThemeUtils.getTheme());
        click(fragment(activity), "dark_theme");
        assertEquals(0, ThemeUtils.getTheme());
        // Reloading from storage still gives 0, which shows that unchecking was persisted and not
        // only applied in memory.
        ThemeUtils.loadTheme(app);
        assertEquals(0, ThemeUtils.getTheme());
    }

    @Test
    public void iconPackChosenIsStoredAppliedAndSentThenSystemIconsAgain() throws Exception {
        ComponentName pack = new ComponentName("com.example.pack", "com.example.pack.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(pack);
        // An activity answering the THEMES action counts as an icon pack, so the chooser lists two
        // entries: the system icons at position 0 and this pack at position 1.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(pack, new IntentFilter("org.adw.launcher.THEMES"));
        AppearanceSettingsActivity activity = start(AppearanceSettingsActivity.class);
        click(fragment(activity), "icon_pack_chooser");
        MaterialDialog list = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, list.getRecyclerView().getAdapter().getItemCount());
        selectListItem(list, 1);
        assertEquals("com.example.pack", Prefs.getIconPack(app));
        // Right after the selection, the latest dialog is a progress dialog that closes when the
        // pack has been applied.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        assertEquals("iconPack", lastWithCode(sent(), 1).getString("key"));

        // Back to the system icons: an app cell's pack icon is dropped, so the app's own icon shows.
        GridsDBAccess grids = new GridsDBAccess(app);
        CellData cell = grids.getCellData(0, 0, 0);
        // Turns cell (0, 0, 0) into an app cell holding pack icon bytes, so the switch back to
        // system icons can be seen to clear them.
        cell.setType(1);
        cell.setAction("com.example.mail");
        cell.setIconByteArray(new byte[]{1, 2, 3});
        grids.updateCell(cell);
        click(fragment(activity), "icon_pack_chooser");
        selectListItem((MaterialDialog) ShadowDialog.getLatestDialog(), 0);
        assertEquals("system", Prefs.getIconPack(app));
        Dialog progress2 = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress2.isShowing());
        assertEquals("iconPack", lastWithCode(sent(), 1).getString("key"));
        // After the switch, the cell's stored icon bytes are null.
        assertEquals(null, grids.getCellData(0, 0, 0).getIconByteArray());
    }

    @Test
    public void advancedRowsOpenTheSystemScreensAndTheLauncherFollowsItsSettings() {
        String[] actions = {Settings.ACTION_ACCESSIBILITY_SETTINGS, Settings.ACTION_USAGE_ACCESS_SETTINGS,
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Settings.ACTION_MANAGE_WRITE_SETTINGS};
        for (String action : actions) {
            // A fake settings screen is registered for each system action, so the started intents
            // resolve.
            ComponentName screen = new ComponentName("com.android.settings", action);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
            filter = new IntentFilter(filter);
            // A second filter with a package data scheme lets the intent resolve whether or not it
            // carries a package: URI.
            filter.addDataScheme("package");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
        }
        AdvancedSettingsActivity activity = fromMain(4, AdvancedSettingsActivity.class);
        String[] rows = {"accessibility_settings", "usage_settings", "overlay_settings", "modify_settings"};
        // rows[i] and actions[i] are aligned by index: each row must start the matching system
        // action.
        for (int i = 0; i < rows.length; i++) {
            click(fragment(activity), rows[i]);
            assertEquals(actions[i], shadowOf(activity).getNextStartedActivity().getAction());
        }
        // Usage access opened again after a return with no change: the grant brings this screen back once.
        click(fragment(activity), "usage_settings");
        assertEquals(actions[1], shadowOf(activity).getNextStartedActivity().getAction());
        // After this call, the next recorded start must be AdvancedSettingsActivity itself, and
        // the assertNull shows there is no second one.
        MainScreenTest.allowUsage(true);
        assertEquals(AdvancedSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Drops older intents so that the next lastWithCode sees only what the checkbox sent.
        sent();
        click(fragment(activity), "hide_notification_icon");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("hide_notification_icon", false));
        assertEquals("hide_notification_icon", lastWithCode(sent(), 1).getString("key"));
    }

    /**
     * The two storage permissions that the backup rows request.
     */
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE, READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 100 times with 50 ms waits, about 5 seconds; a condition that is true on
        // the third check costs two waits.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            waitAndIdle(50);
        }
        // Fails the test if the condition never held.
        assertTrue(condition.getAsBoolean());
        // Runs whatever the finished work posted last, such as an activity finish or a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks action which (0 back up and clear, 1 clear, 2 back up) in the folder's list and waits for its worker. */
    static void runAction(BackupSettingsActivity activity, int which) throws InterruptedException {
        MaterialDialog actions = (MaterialDialog) ShadowDialog.getLatestDialog();
        selectListItem(actions, which);
        // Read right after the selection; the worker's progress dialog must be the latest dialog
        // by then.
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void backupWritesTheSettingsIntoTheFolderAndClearResetsThem() throws Exception {
        // With both permissions granted, the rows go straight to their action lists instead of
        // asking for permission.
        shadowOf(app).grantPermissions(WRITE, READ);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);
        // Seed values that must later appear in the written JSON.
        settings.edit().putString("animation", "zoom").putInt("launcher_transparency", 25).commit();
        AdvancedSettingsActivity advanced = start(AdvancedSettingsActivity.class);
        click(fragment(advanced), "backup");
        BackupSettingsActivity activity = open(advanced, BackupSettingsActivity.class);
        click(fragment(activity), "backup_default");
        // Action 2 is a plain back up into the default folder.
        runAction(activity, 2);
        assertTrue(activity.isFinishing());
        // A plain back up finishes the screen with RESULT_CANCELED, while back up and clear below
        // gives RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // The default folder is SwiftOpen under external storage, and the file is
        // swiftopen_settings.json.
        File folder = new File(Environment.getExternalStorageDirectory(), "SwiftOpen");
        String backup = new String(Files.readAllBytes(new File(folder, "swiftopen_settings.json").toPath()), "UTF-8");
        assertTrue(backup, backup.contains("zoom") && backup.contains("launcher_transparency"));
        // Exactly one intent with request code 5 reaches the launcher for the back up.
        assertEquals(1, sent().stream().filter(i -> i.getIntExtra("requestCode", 0) == 5).count());

        // The folder row: the chooser's folder gets the same list; back up and clear.
        activity = start(BackupSettingsActivity.class);
        click(fragment(activity), "backup_folder");
        DialogFragment chooser = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ((MaterialDialog) chooser.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        runAction(activity, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "swiftopen_settings.json").exists());
        // Back up and clear empties the default preferences.
        assertTrue(settings.getAll().isEmpty());
        // With the preferences empty, getBoolean returns the default true, so this passes only if
        // firstTimeRan is absent or true.
        assertTrue(settings.getBoolean("firstTimeRan", true));
    }

    @Test
    public void backupIntoAMissingFolderOrOntoAFileFailsWithAToast() throws Exception {
        // No permissions are granted here, so showFolderActions is called directly instead of
        // going through the rows.
        BackupSettingsActivity activity = start(BackupSettingsActivity.class);
        File missing = new File(app.getCacheDir(), "missing");
        // A folder that does not exist; the error toast appears and the screen stays open.
        activity.showFolderActions(missing);
        runAction(activity, 2);
        assertEquals(app.getString(R.string.show_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        File file = new File(app.getCacheDir(), "file");
        assertTrue(file.createNewFile());
        activity.showFolderActions(file);
        // Clears the first toast so the next assertion can only see a toast from the second
        // attempt.
        ShadowToast.reset();
        // Action 0 (back up and clear) aimed at a plain file also fails with the same toast.
        runAction(activity, 0);
        assertEquals(app.getString(R.string.show_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The permission a fragment of the activity asked for last (the platform's request screen), or null. */
    static String requested(Activity activity) {
        // Pops the oldest start-for-result; the platform's permission request intent lists the
        // requested names in this extra, and index 0 is the first one.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        return request == null ? null : request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0];
    }

    @Test
    public void backupRowsAskForTheStoragePermissionsFirst() throws Exception {
        BackupSettingsActivity activity = start(BackupSettingsActivity.class);
        click(fragment(activity), "backup_default");
        // Without grants, backup_default asks for the write permission first.
        assertEquals(WRITE, requested(activity));
        // Calls the result callback directly with request code 0, as the platform would after a
        // grant.
        fragment(activity).onRequestPermissionsResult(0, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant leads straight to the folder's list of three actions, the same ones runAction
        // picks from.
        assertEquals(3, ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems().size());
        click(fragment(activity), "backup_folder");
        // backup_folder asks for the read permission instead.
        assertEquals(READ, requested(activity));

        // With an explanation due, it comes first; its button closes it and then the permission is asked.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        activity = start(BackupSettingsActivity.class);
        click(fragment(activity), "backup_default");
        MaterialDialog explanation = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.perm_title), explanation.getTitleView().getText().toString());
        assertEquals(null, requested(activity));
        explanation.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> !explanation.isShowing());
        assertEquals(WRITE, requested(activity));
    }

    @Test
    public void detectorAndLauncherColoursAreStoredAndSent() throws Exception {
        AppearanceSettingsActivity appearance = start(AppearanceSettingsActivity.class);
        click(fragment(appearance), "colors");
        ColorsSettingsActivity activity = open(appearance, ColorsSettingsActivity.class);
        SparseArray<BorderDetectorData> detectors = new BorderDetectorsDBAccess(app).getBorderDetectors(app);
        // Uses the first stored border detector; its preference key is "bd_color_" plus its id.
        int id = detectors.keyAt(0);
        PreferenceFragment colors = fragment(activity);
        // The detector's row title begins with the portrait label.
        assertTrue(colors.findPreference("bd_color_" + id).getTitle().toString().startsWith(app.getString(R.string.portrait)));
        int[] palette = app.getResources().getIntArray(R.array.picker_colors);
        click(colors, "bd_color_" + id);
        // The test expects list position 5 + n to store palette[n], so this picks palette[1].
        selectListItem((MaterialDialog) ShadowDialog.getLatestDialog(), 5 + 1);
        assertEquals(palette[1], new BorderDetectorsDBAccess(app).getBorderDetectors(app).get(id).getColor());
        // Request code 10 carries the detector's id and its new colour.
        Bundle detector = lastWithCode(sent(), 10);
        assertEquals(id, detector.getInt("id"));
        assertEquals(palette[1], detector.getInt("color"));
        // The picked colour becomes recent colour 1, and the detector-colour-changed flag is set.
        assertEquals(palette[1], Prefs.getRecentColor1(app));
        assertTrue(Prefs.isBDColorChanged(app));

        click(colors, "launcher_background");
        // Position 5 + 2 picks palette[2] for the launcher background.
        selectListItem((MaterialDialog) ShadowDialog.getLatestDialog(), 5 + 2);
        assertEquals(palette[2], PreferenceManager.getDefaultSharedPreferences(app).getInt("launcher_background", 0));
        assertTrue(Prefs.isLBackgroundChanged(app));
        assertEquals("launcher_background", lastWithCode(sent(), 1).getString("key"));
        // After the second pick, the earlier colour, palette[1], is found in recent colour slot 2.
        assertEquals(palette[1], Prefs.getRecentColor2(app));
    }

    @Test
    public void aboutShowsVersionAndContactAndThePrivacyChoices() {
        // Row 5 of the main list opens the about screen.
        AboutSettingsActivity activity = fromMain(5, AboutSettingsActivity.class);
        assertEquals(app.getString(R.string.version_label) + " 1.0", ((TextView) activity.findViewById(R.id.about_version)).getText().toString());
        assertEquals(app.getString(R.string.contact_email), ((TextView) activity.findViewById(R.id.about_contact)).getText().toString());
        // Tapping the privacy row shows a dialog.
        activity.findViewById(R.id.about_privacy).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tabletModeAndThePanelsSizeAreStoredAndSent() {
        // Row 2 of the main list opens the tablet mode configuration screen.
        TabletModeConfigActivity activity = fromMain(2, TabletModeConfigActivity.class);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);
        // Reads the current state, so the toggle check holds whether the switch started on or off.
        boolean wasOn = settings.getBoolean("tablet_mode", false);
        // Drops intents sent while the screen was starting.
        sent();
        activity.findViewById(R.id.tablet_mode_switch).performClick();
        assertEquals(!wasOn, settings.getBoolean("tablet_mode", wasOn));
        Bundle mode = lastWithCode(sent(), 1);
        assertEquals("tablet_mode", mode.getString("key"));
        assertEquals(!wasOn, mode.getBoolean("boolVal"));

        SeekBar width = activity.findViewById(R.id.seek_width);
        int before = width.getProgress();
        // onKeyDown is called directly; a DPAD_RIGHT press raises the SeekBar's progress by its
        // key increment.
        width.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(width.getProgress() > before);
        assertEquals(width.getProgress(), settings.getInt("widthTablet", 0));
        // Request code 6 carries the new width together with the stored yPosLTablet value.
        Bundle size = lastWithCode(sent(), 6);
        assertEquals(width.getProgress(), size.getInt("widthTablet"));
        assertEquals(settings.getInt("yPosLTablet", -1), size.getInt("yPosLTablet"));
    }

    @Test
    public void thePanelsWidthGoesUpToTheScreensShortSide() {
        TabletModeConfigActivity activity = fromMain(2, TabletModeConfigActivity.class);
        // Robolectric's screen is 320 x 470 px.
        assertEquals(320, ((SeekBar) activity.findViewById(R.id.seek_width)).getMax());
    }
}
