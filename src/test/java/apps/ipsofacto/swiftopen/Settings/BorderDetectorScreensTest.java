/*
 * Robolectric tests for the border detector screens: the general list, the config screen with its
 * edit mode and choice lists, and the actions screen with its semicircle of actions. A real
 * FloatingLauncherAndDetector is built and started with code 3; the messages the screens send are
 * read from the started-service queue and handed to it with deliver, so the tests can check that
 * each detector's window, keyed by its id, opens, moves or closes. Stored values are read straight
 * from BorderDetectorsDBAccess; saves that happen on worker threads are awaited by polling. The
 * static FloatingLauncherAndDetector.isRunning is set by several tests and cleared after each.
 */
package apps.ipsofacto.swiftopen.Settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.Floating.FloatingLauncherTest;
import apps.ipsofacto.swiftopen.Models.BorderDetectorActions;
import apps.ipsofacto.swiftopen.Models.BorderDetectorData;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.SettingsActivityMain;

import wei.mark.standout.StandOutWindow;

@RunWith(RobolectricTestRunner.class)
public class BorderDetectorScreensTest {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads and seeds the same store the screens write, so tests can create detectors and check
     * what was saved.
     */
    final BorderDetectorsDBAccess db = new BorderDetectorsDBAccess(app);

    @After
    public void stopLauncher() {
        // Tests that set this flag make screens send messages; clearing it keeps later tests
        // unaffected.
        FloatingLauncherAndDetector.isRunning = false;
    }

    /** The request code of the next message sent to the floating launcher, or null. */
    Integer nextCode() {
        Intent intent = shadowOf(app).getNextStartedService();
        // Takes whatever service start comes next, for any class; -100 marks an intent without a
        // requestCode extra.
        return intent == null ? null : intent.getIntExtra("requestCode", -100);
    }

    /** Waits for the screens' worker threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to about 5 s (500 × 10 ms); the final assertion makes a timeout fail, not pass
        // silently.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that come due, such as
        // animation steps and delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the floating launcher as the app does (code 3) and waits for its windows. */
    FloatingLauncherAndDetector startLauncher() throws InterruptedException {
        FloatingLauncherAndDetector.sendData(app, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID, 3, null, null, StandOutWindow.DISREGARD_ID);
        // sendData only records a service start, so the intent is taken back and delivered by hand
        // to a service built from it.
        Intent start = shadowOf(app).getNextStartedService();
        FloatingLauncherAndDetector launcher = Robolectric.buildService(FloatingLauncherAndDetector.class, start).create().get();
        launcher.onStartCommand(start, 0, 1);
        // Alternates looper time and real sleeps, up to 100 rounds, until getWindow(0) returns a
        // window, since the launcher may set up from background work.
        for (int i = 0; i < 100 && launcher.getWindow(0) == null; i++) {
            idle(20);
            Thread.sleep(20);
        }
        idle(100);
        // Drops the start messages so deliver only sees what the screens send later.
        shadowOf(app).clearStartedServices();
        return launcher;
    }

    /** Hands the next message sent to the launcher to it, after checking its code. */
    void deliver(FloatingLauncherAndDetector launcher, int code) throws InterruptedException {
        // If nothing was sent, this is null and the next line throws; a wrong code fails the
        // assertion before the launcher acts on it.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(code, intent.getIntExtra("requestCode", -1));
        launcher.onStartCommand(intent, 0, 2);
        FloatingLauncherTest.settle(launcher);
    }

    <T extends android.app.Activity> T start(Class<T> cls, int id) {
        // Each screen reads the detector to show from the "id" extra.
        return Robolectric.buildActivity(cls, new Intent(app, cls).putExtra("id", id)).setup().get();
    }

    @Test
    public void generalListAddsSwitchesOffOpensAndDeletesDetectors() throws InterruptedException {
        // Opened from the main screen's second row.
        SettingsActivityMain main = Robolectric.setupActivity(SettingsActivityMain.class);
        ((ListView) main.findViewById(R.id.settings_list)).performItemClick(null, 1, 1);
        BorderDetectorGeneralActivity activity = Robolectric.buildActivity(BorderDetectorGeneralActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup list = activity.findViewById(R.id.bd_list);
        // Opening the list with no stored detectors creates one portrait detector.
        assertEquals("a first portrait detector is made", 1, list.getChildCount());
        // Detectors are keyed by id; keyAt(0) is the first stored one's id.
        int firstId = db.getBorderDetectors(app).keyAt(0);
        FloatingLauncherAndDetector launcher = startLauncher();
        assertNotNull(launcher.getWindow(firstId));

        activity.findViewById(R.id.bd_add_portrait).performClick();
        assertEquals(2, list.getChildCount());
        View secondRow = list.getChildAt(1);
        // The new portrait detector is titled with its side and a count, here "Portrait Right 2".
        assertEquals("Portrait Right 2", ((TextView) secondRow.findViewById(R.id.bd_item_title)).getText().toString());
        int secondId = db.getBorderDetectors(app).keyAt(1);
        // Adding sends code 11, after which the running launcher has a window for the new id.
        deliver(launcher, 11);
        assertNotNull("the running launcher shows the new detector", launcher.getWindow(secondId));

        ((SwitchCompat) list.getChildAt(0).findViewById(R.id.bd_item_enabled)).performClick();
        assertNull(db.getEnabledBorderDetectors(app).get(firstId));
        deliver(launcher, 12);
        assertNull("its window is closed", launcher.getWindow(firstId));

        // The edit and actions buttons pass their row's detector id to the screen they open.
        list.getChildAt(0).findViewById(R.id.bd_item_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(BorderDetectorConfigActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(firstId, edit.getIntExtra("id", -1));
        secondRow.findViewById(R.id.bd_item_actions).performClick();
        Intent actions = shadowOf(activity).getNextStartedActivity();
        assertEquals(BorderDetectorActionsActivity.class.getName(), actions.getComponent().getClassName());
        assertEquals(secondId, actions.getIntExtra("id", -1));

        // Deleting sends code 12 and removes both the row and the stored detector.
        secondRow.findViewById(R.id.bd_item_delete).performClick();
        deliver(launcher, 12);
        assertNull(launcher.getWindow(secondId));
        assertEquals(1, list.getChildCount());
        assertEquals(1, db.getBorderDetectors(app).size());
    }

    @Test
    public void deletingTheLastDetectorSeedsOneThatARunningLauncherShows() throws InterruptedException {
        // An id of 0 is passed only because the extra is read; the list shows every stored
        // detector.
        BorderDetectorGeneralActivity activity = start(BorderDetectorGeneralActivity.class, 0);
        ViewGroup list = activity.findViewById(R.id.bd_list);
        FloatingLauncherAndDetector launcher = startLauncher();
        list.getChildAt(0).findViewById(R.id.bd_item_delete).performClick();
        // Deleting the only detector sends 12 to close it, then 11 for a newly seeded one, so one
        // row and one window stay.
        deliver(launcher, 12);
        deliver(launcher, 11);
        assertEquals(1, list.getChildCount());
        assertNotNull(launcher.getWindow(db.getBorderDetectors(app).keyAt(0)));
    }

    @Test
    public void editButtonSavesSideLengthAndPosition() throws InterruptedException {
        int id = db.addNewDetector(true, app).getId();
        BorderDetectorConfigActivity activity = start(BorderDetectorConfigActivity.class, id);
        SeekBar length = activity.findViewById(R.id.bd_length);
        // The sliders stay disabled until edit mode is entered.
        assertFalse("locked until the edit button is pressed", length.isEnabled());
        activity.holder.edit.performClick();
        // After the 400 ms animation the button shows the check icon and is back at rotation 0.
        idle(400);
        assertEquals(0f, activity.holder.edit.getRotation(), 0f);
        assertEquals("the check icon", R.drawable.ic_check2_float, shadowOf(activity.holder.edit.getDrawable()).getCreatedFromResId());
        ((RadioButton) activity.findViewById(R.id.bd_side_left)).performClick();
        length.setProgress(150);
        ((SeekBar) activity.findViewById(R.id.bd_position)).setProgress(40);
        // The launcher is started before saving so the save message has somewhere to go.
        FloatingLauncherAndDetector launcher = startLauncher();
        activity.holder.edit.performClick();
        // The save is written off the main thread, so this waits for the stored length before
        // reading other fields.
        await(() -> db.getBorderDetector(id, app).getLength() == 150);
        BorderDetectorData stored = db.getBorderDetector(id, app);
        // Side 0 is the left edge chosen by the radio button.
        assertEquals(0, stored.getSide());
        assertEquals(40, stored.getPosition());
        // Code 8 makes the launcher re-read the detector; its window becomes x 0, y 40, height
        // 150.
        deliver(launcher, 8);
        // The launcher's strip is now on the left edge, 150 px long, 40 px down.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) launcher.getWindow(id).getLayoutParams();
        assertEquals(Arrays.asList(0, 40, 150), Arrays.asList(params.x, params.y, params.height));
        // Saving locks the sliders again and, after the animation, shows the pencil icon.
        assertFalse(length.isEnabled());
        idle(400);
        assertEquals("the pencil again", R.drawable.ic_create_white_24dp, shadowOf(activity.holder.edit.getDrawable()).getCreatedFromResId());

        // Back while editing leaves the edit mode and drops the unsaved change.
        activity.holder.edit.performClick();
        length.setProgress(90);
        // Back while editing leaves edit mode without finishing and puts the slider back to the
        // stored 150.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(150, length.getProgress());
        idle(400);
        assertEquals(R.drawable.ic_create_white_24dp, shadowOf(activity.holder.edit.getDrawable()).getCreatedFromResId());
        // Gives any save 100 ms to run, then checks that the dropped 90 was never stored.
        Thread.sleep(100);
        assertEquals(150, db.getBorderDetector(id, app).getLength());
    }

    @Test
    public void appearanceChosenFromTheListIsStored() throws InterruptedException {
        int id = db.addNewDetector(true, app).getId();
        BorderDetectorConfigActivity activity = start(BorderDetectorConfigActivity.class, id);
        // With the launcher marked running, a change sends code 7.
        FloatingLauncherAndDetector.isRunning = true;
        activity.findViewById(R.id.bd_appearance).performClick();
        idle(100);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // A new detector stores appearance 3, which the list preselects.
        assertEquals("the stored choice is selected", 3, dialog.getSelectedIndex());
        // Clicking a row of the list stores that index, closes the dialog and updates the label.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> db.getBorderDetector(id, app).getAppearance() == 1);
        assertEquals(Integer.valueOf(7), nextCode());
        assertFalse(dialog.isShowing());
        assertEquals("Appearance: Semitransparent", ((TextView) activity.findViewById(R.id.bd_appearance)).getText().toString());
    }

    @Test
    public void singleChoiceListsStoreTheirOwnFieldOnlyForARealChoice() throws InterruptedException {
        int id = db.addNewDetector(true, app).getId();
        BorderDetectorConfigActivity activity = start(BorderDetectorConfigActivity.class, id);
        CharSequence[] entries = {"a", "b", "c", "d"};
        // The third argument picks the stored field (1 haptic feedback, 2 width); an index of -1
        // or null entries stores nothing, so only the width call takes effect.
        new BorderDetectorConfigActivity$3(activity, entries, 1).onSelection(null, null, -1, null);
        new BorderDetectorConfigActivity$3(activity, null, 1).onSelection(null, null, 0, null);
        new BorderDetectorConfigActivity$3(activity, entries, 2).onSelection(null, null, 0, "a");
        await(() -> db.getBorderDetector(id, app).getWidth() == 0);
        BorderDetectorData stored = db.getBorderDetector(id, app);
        assertEquals("sensitivity is the width level", 0, stored.getWidth());
        assertEquals("no choice, no change", 1, stored.getHapticFeedback());
        assertEquals(3, stored.getAppearance());
        // A real choice on field 1 stores its index, here 3.
        new BorderDetectorConfigActivity$3(activity, entries, 1).onSelection(null, null, 3, "d");
        await(() -> db.getBorderDetector(id, app).getHapticFeedback() == 3);
    }

    @Test
    public void actionsAroundTheSemicircleAreAddedFilledSwappedAndRemoved() {
        int id = db.addNewDetector(true, app).getId();
        BorderDetectorActionsActivity activity = start(BorderDetectorActionsActivity.class, id);
        idle(300);
        // The first action's icon is visible, but its delete button is not.
        assertEquals(View.VISIBLE, activity.mActionIcons.get(0).getVisibility());
        assertEquals(View.INVISIBLE, activity.mActionDelete.get(0).getVisibility());

        FloatingLauncherAndDetector.isRunning = true;
        // Adding sends code 9, stores the action count "2" and opens the cell editor for the new
        // slot.
        activity.findViewById(R.id.bd_add_action).performClick();
        assertEquals(Integer.valueOf(9), nextCode());
        assertEquals("2", db.getBorderDetector(id, app).getActions());
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseCellContentActivity.class.getName(), choose.getComponent().getClassName());
        assertTrue(choose.getBooleanExtra("forBorderDetector", false));
        // The editor gets table -1, the detector id as row and the new action's index (1) as
        // column.
        assertEquals(-1, choose.getIntExtra("table", 0));
        assertEquals(id, choose.getIntExtra("row", 0));
        assertEquals(1, choose.getIntExtra("column", 0));

        // The cell editor fills it with the Home action and comes back.
        activity = chooseAndReturn(choose, 3, 3);
        // The returning intent carries permission = false, so no permission prompt follows.
        assertFalse(activity.getIntent().getBooleanExtra("permission", true));
        idle(300);
        assertEquals("Home", activity.mActionIcons.get(1).getText().toString());
        assertEquals(View.VISIBLE, activity.mActionDelete.get(1).getVisibility());
        // Actions are laid out around the semicircle, so the second sits lower than the first.
        assertTrue("the second action lies below the first", activity.mActionIcons.get(1).getY() > activity.mActionIcons.get(0).getY());

        // Clicking the first degree selector swaps the two actions, so Home becomes action 0 of
        // the stored set.
        activity.mDegreeSelectors.get(0).performClick();
        assertEquals("Home", new BorderDetectorActions(id, "2", app).getmActions().get(0).getName());
        // Deleting the second action stores a count of "1", and the remaining action is Home.
        activity.mActionDelete.get(1).performClick();
        assertEquals("1", db.getBorderDetector(id, app).getActions());
        assertEquals("Home", new BorderDetectorActions(id, "1", app).getmActions().get(0).getName());
        assertEquals(1, activity.mActionIcons.size());
    }

    /** Picks item a of the cell editor's first list, then item b of the list it opens, and follows it back. */
    BorderDetectorActionsActivity chooseAndReturn(Intent choose, int a, int b) {
        ChooseCellContentActivity editor = Robolectric.buildActivity(ChooseCellContentActivity.class, choose).setup().get();
        ListView options = editor.findViewById(R.id.contentList);
        // The first click opens a second list in the same view, so the second click chooses from
        // that list.
        options.performItemClick(null, a, a);
        options.performItemClick(null, b, b);
        // Follows the intent the editor started, which leads back to the actions screen.
        return Robolectric.buildActivity(BorderDetectorActionsActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    @Test
    public void anActionNeedingAPermissionIsAskedForOnReturn() {
        BorderDetectorActionsActivity activity = start(BorderDetectorActionsActivity.class, db.addNewDetector(true, app).getId());
        activity.mActionIcons.get(0).performClick();
        // The torch toggle needs the camera.
        activity = chooseAndReturn(shadowOf(activity).getNextStartedActivity(), 4, 1);
        idle(100);
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        // On return the screen explains the permission; confirming requests CAMERA at runtime.
        assertEquals(app.getString(R.string.bd_permission_runtime), prompt.getContentView().getText().toString());
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        assertArrayEquals(new String[]{android.Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    @Config(qualifiers = "w200dp-h800dp")
    public void aTallSemicircleIsCutToTwiceItsWidthAndCentred() {
        BorderDetectorActionsActivity activity = start(BorderDetectorActionsActivity.class, db.addNewDetector(true, app).getId());
        idle(300);
        View semicircle = activity.semicircleView;
        assertEquals(semicircle.getWidth() * 2, semicircle.getHeight());
        assertTrue(activity.extraMarginTop > 0);
        assertEquals(activity.extraMarginTop, semicircle.getTop());
    }
}
