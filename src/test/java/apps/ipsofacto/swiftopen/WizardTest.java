/*
 * Robolectric tests of the first-run path: WizardBDActivity is opened from the start screen, a
 * side is chosen and confirmed, and once its thread named "wizard" ends, the grids and border
 * detector it stored are read back through the database classes. The done dialog must then start
 * ShowcaseActivity, whose showcases are dismissed to reach SettingsActivityMain, with or without
 * the overlay permission. FloatingLauncherAndDetector.isRunning is static and shared between
 * tests, so it is cleared after each one. awaitWizard has to come before any database check,
 * because the grids are written on that separate thread.
 */
package apps.ipsofacto.swiftopen;

import static apps.ipsofacto.swiftopen.MainScreenTest.click;
import static apps.ipsofacto.swiftopen.MainScreenTest.dialog;
import static apps.ipsofacto.swiftopen.MainScreenTest.openFromStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.HashMap;

import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;
import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.Settings.BorderDetectorScreensTest;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.wizard.ShowcaseActivity;
import apps.ipsofacto.swiftopen.wizard.WizardBDActivity;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

@RunWith(RobolectricTestRunner.class)
public class WizardTest {

    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        FloatingLauncherAndDetector.isRunning = false;
    }

    /** Waits for the wizard's data task and runs what it posted. */
    static void awaitWizard() throws InterruptedException {
        // Looks the thread up by name among all live threads. If it has already ended or never
        // started, nothing is joined. The join gives up after 10 seconds so a stuck task cannot
        // hang the test.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("wizard")) {
                thread.join(10000);
            }
        }
        // This runs after the join so that work the task posted back reaches the UI before the
        // assertions. The done dialog clicked after awaitWizard is looked up only after this step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Turns a grid's string resource into its table id by matching the stored name against the
     * localized string. The first match wins, and a name that is not found fails the test instead
     * of yielding a default id.
     */
    int grid(int name) {
        for (HashMap.Entry<Integer, String> grid : StoreMapOfTables.getMapOfTables(app).entrySet()) {
            if (grid.getValue().equals(app.getString(name))) {
                return grid.getKey();
            }
        }
        throw new AssertionError("no grid " + app.getString(name));
    }

    /** Checks the four grids; the edge's column is the right one, or the left one when mirrored. */
    void assertGrids(int edgeColumn) {
        // There must be exactly four grids, so a run that created extra or duplicate tables fails
        // here.
        assertEquals(4, StoreMapOfTables.getMapOfTables(app).size());
        GridsDBAccess cells = new GridsDBAccess(app);
        CellData wifi = cells.getCellData(grid(R.string.settings_table), 0, edgeColumn);
        assertEquals(5, wifi.getType());
        assertEquals("wifi", wifi.getAction());
        CellData home = cells.getCellData(grid(R.string.selection_detectors_table), 0, edgeColumn);
        assertEquals(3, home.getType());
        assertEquals("home", home.getAction());
        CellData folder = cells.getCellData(grid(R.string.border_detectors_table), 0, edgeColumn);
        assertEquals(4, folder.getType());
        assertEquals(String.valueOf(grid(R.string.communication_table)), folder.getLaunchIntent());
        // The mirror column, 2 - edgeColumn, must be empty (type 0). For edgeColumn 2 this checks
        // column 0, and for edgeColumn 0 it checks column 2.
        assertEquals(0, cells.getCellData(grid(R.string.settings_table), 0, 2 - edgeColumn).getType());
        // Takes the first stored border detector. Its own action is stored under grid id -1, with
        // the detector id as the second argument, and it must open the border detectors grid.
        int detector = new BorderDetectorsDBAccess(app).getBorderDetectors(app).valueAt(0).getId();
        CellData action = cells.getCellData(-1, detector, 0);
        assertEquals(4, action.getType());
        assertEquals(String.valueOf(grid(R.string.border_detectors_table)), action.getLaunchIntent());
    }

    @Test
    public void rightSideAfterUsageAccessMakesTheGridsAndOpensTheShowcase() throws Exception {
        // Usage access starts out ignored, so confirming the wizard must first ask for it through
        // the usage dialog.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Registers a settings activity for ACTION_USAGE_ACCESS_SETTINGS so the wizard's intent
        // has an activity to resolve to.
        ComponentName screen = new ComponentName("com.android.settings", "com.android.settings.Usage");
        IntentFilter filter = new IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);

        WizardBDActivity wizard = (WizardBDActivity) openFromStart();
        wizard.findViewById(R.id.wizard_confirm).performClick();
        click(dialog(R.string.usage_dialog_title), DialogAction.POSITIVE);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(wizard).getNextStartedActivity().getAction());
        // Granting the mode before reading the next intent stands for the user coming back from
        // settings. The queued intent must carry from_permissions = 1.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Intent back = shadowOf(wizard).getNextStartedActivity();
        assertEquals(1, back.getIntExtra("from_permissions", -1));

        // A fresh activity is built from that intent to act as the relaunch, and the first
        // instance is not used again.
        WizardBDActivity returned = Robolectric.buildActivity(WizardBDActivity.class, back).setup().get();
        awaitWizard();
        // Side 2 here is the right edge, so the actions sit in column 2.
        assertGrids(2);
        assertEquals(2, new BorderDetectorsDBAccess(app).getBorderDetectors(app).valueAt(0).getSide());
        click(dialog(R.string.wizard_done_title), DialogAction.POSITIVE);
        assertEquals(ShowcaseActivity.class.getName(), shadowOf(returned).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leftSideMirrorsTheGridsAndTheShowcase() throws Exception {
        WizardBDActivity wizard = (WizardBDActivity) openFromStart();
        // Picks the left side before confirming. No usage dialog is handled in this test, and
        // awaitWizard follows the confirm directly.
        wizard.findViewById(R.id.wizard_left).performClick();
        wizard.findViewById(R.id.wizard_confirm).performClick();
        awaitWizard();
        assertGrids(0);
        assertEquals(0, new BorderDetectorsDBAccess(app).getBorderDetectors(app).valueAt(0).getSide());
        // Once the grids are built, the side picker must be hidden.
        assertEquals(View.GONE, wizard.findViewById(R.id.wizard_side_choice).getVisibility());
        click(dialog(R.string.wizard_done_title), DialogAction.POSITIVE);
        ShowcaseActivity showcase = Robolectric.buildActivity(ShowcaseActivity.class,
                shadowOf(wizard).getNextStartedActivity()).setup().get();
        // Advances the main looper by 300 ms so that delayed work, such as the hand's movement,
        // has run before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The grid and the hand are on the left edge, and the hand moves rightwards.
        assertEquals(0, showcase.findViewById(R.id.showcase_grid).getLeft());
        View hand = showcase.findViewById(R.id.showcase_hand);
        assertEquals(0, hand.getLeft());
        assertTrue(hand.getTranslationX() > 0);
    }

    static void dismissShowcases(ShowcaseActivity showcase) {
        // Makes two passes, one for each expected showcase. Each pass first idles the looper so
        // the next showcase's delayed add has happened, then hides the showcase found last among
        // the decor view's children.
        for (int item = 0; item < 2; item++) {
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup decor = (ViewGroup) showcase.getWindow().getDecorView();
            for (int i = decor.getChildCount() - 1; i >= 0; i--) {
                if (decor.getChildAt(i) instanceof MaterialShowcaseView) {
                    ((MaterialShowcaseView) decor.getChildAt(i)).hide();
                    // Only one showcase is hidden per pass, because hiding it can queue the next
                    // item of the sequence.
                    break;
                }
            }
        }
    }

    @Test
    public void theShowcaseEndStartsTheGuideAndTheMainScreenAndASecondStartGoesThere() throws Exception {
        // The overlay permission is granted, so ending the showcases leads straight to the main
        // settings screen.
        ShadowSettings.setCanDrawOverlays(true);
        ShowcaseActivity showcase = Robolectric.buildActivity(ShowcaseActivity.class).setup().get();
        dismissShowcases(showcase);
        assertFalse(Prefs.isShowAutoconfigShowcase(app));
        assertEquals(SettingsActivityMain.class.getName(), shadowOf(showcase).getNextStartedActivity().getComponent().getClassName());
        // 19 is the code expected from the showcase end, read through MainScreenTest's awaitCode
        // helper.
        assertEquals(Integer.valueOf(19), new MainScreenTest().awaitCode());
        // The showcase's thread sends the code first and stores the pref after it.
        BorderDetectorScreensTest.await(() -> Prefs.shouldBeOn(app));
        assertTrue(Prefs.shouldBeOn(app));

        // With the showcase pref now false, opening from the start must land on
        // SettingsActivityMain instead of the wizard.
        assertTrue(openFromStart() instanceof SettingsActivityMain);
    }

    @Test
    public void withoutOverlayPermissionTheShowcaseExplainsItFirst() throws Exception {
        // Without the overlay permission, the explanation must appear after the showcases.
        // Choosing later must still open the main screen and finish the showcase.
        ShadowSettings.setCanDrawOverlays(false);
        ShowcaseActivity showcase = Robolectric.buildActivity(ShowcaseActivity.class).setup().get();
        dismissShowcases(showcase);
        assertEquals(View.VISIBLE, showcase.findViewById(R.id.permission_explanation).getVisibility());
        showcase.findViewById(R.id.permission_explanation_later).performClick();
        assertEquals(SettingsActivityMain.class.getName(), shadowOf(showcase).getNextStartedActivity().getComponent().getClassName());
        assertTrue(showcase.isFinishing());
    }
}
