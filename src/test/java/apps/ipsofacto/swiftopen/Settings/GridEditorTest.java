/*
 * Exercises the grid editor screens under Robolectric. Each test seeds two named grids (ids 0 and
 * 1) in a 2 x 2 layout, opens GridsConfigTabsActivity, taps, long-presses or drags cells, and
 * follows each activity the previous screen started. It then checks three things: what
 * GridsDBAccess reads back, what the cells show, and which request reached the floating launcher
 * service. The helpers chain together: start builds an activity and drains the main looper, follow
 * replays the next intent an activity started, and clickItem and tapApp pick list rows by text.
 * FloatingLauncherAndDetector.isRunning is a static flag that some tests set, so stopLauncher
 * clears it after each test.
 */
package apps.ipsofacto.swiftopen.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Arrays;

import apps.ipsofacto.swiftopen.CustomViews.CellView;
import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.Database.InstalledAppsDBAccess;
import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;
import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.Models.BorderDetectorActions;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.StartupTest;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.FolderData;
import apps.ipsofacto.swiftopen.utils.Prefs;

import com.balysv.materialmenu.MaterialMenuDrawable;

/** What the grid editor does, from the editor's cells through the screens it starts. Grids are 2 x 2. */
@RunWith(RobolectricTestRunner.class)
public class GridEditorTest {

    /**
     * Robolectric's application context; the database helpers, preferences and started-service
     * checks in these tests all go through it.
     */
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads cells back by grid id, row and column after the activities have written them.
     */
    final GridsDBAccess db = new GridsDBAccess(app);

    @Before
    public void grids() {
        // Grid ids 0 and 1 are the starting grids; the add-grid test expects the next new grid to
        // get id 2, and after grid 1 is deleted a new one gets id 1.
        StoreMapOfTables.putTable(0, "SwiftOpen", app);
        StoreMapOfTables.putTable(1, "Games", app);
        // Rows and columns are stored as strings. A 2 x 2 grid has four cells indexed row by row:
        // index = row * 2 + column, so index 3 is row 1, column 1, and index 2 is row 1, column 0.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("numberOfRows", "2").putString("numberOfColumns", "2").commit();
        // Every first-run prompt and the showcase are turned off so no dialog covers the views;
        // the prompt and showcase tests switch one back on.
        Prefs.setShowAppsShortcutsShowcase(app, false);
        Prefs.setShowDragDropDialog(app, false);
        Prefs.setShowAutoconfigChooseApps(app, false);
        Prefs.setShowUsageDialog(app, false);
    }

    @After
    public void stopLauncher() {
        // The flag is static, so a true value set by one test would carry into the next test's
        // activities.
        FloatingLauncherAndDetector.isRunning = false;
    }

    static void idle() {
        // Runs the tasks now due on the main looper, so posted work such as dialogs and list loads
        // happens before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible;
        // idle() then runs whatever it posted on the way.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    GridsConfigTabsActivity editor(int id) {
        // The id extra picks the grid whose page opens first; the first test expects id 1 to
        // select pager item 1.
        return start(GridsConfigTabsActivity.class, new Intent(app, GridsConfigTabsActivity.class).putExtra("id", id));
    }

    /** The activity an activity started last, started in turn, checked to be of cls. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so two follow calls
        // on one activity see two different starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The intent is replayed unchanged, so every extra the source activity put on it reaches
        // the new activity.
        return start(cls, next);
    }

    static CellView cell(GridsConfigTabsActivity editor, int index) {
        // Cells are the direct children of the current page's grid layout, in index order.
        return (CellView) ((ViewGroup) editor.currentFragment().gridLayout).getChildAt(index);
    }

    static void clickItem(Activity activity, int listId, String text) {
        ListView list = activity.findViewById(listId);
        // Each item is matched by its action when it is CellData, and otherwise by equality with
        // the text itself; the first match is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (text.equals(item instanceof CellData ? ((CellData) item).getAction() : item)) {
                // A null view still reaches the list's item click listener, with position and id
                // both i.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Failing here makes a missing entry fail at the lookup, not at a later assertion.
        throw new AssertionError(text + " not listed");
    }

    static MaterialDialog dialog() {
        // Returns the dialog shown most recently, so it must be called again after a step that
        // opens a new one.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    CellData stored(int table, int row, int column) {
        // An emptied cell reads back with type 0 and a null name, which the tests use to tell it
        // apart from a filled one.
        return db.getCellData(table, row, column);
    }

    /**
     * Writes a filled cell straight to the database, bypassing the editor, so a test can open the
     * editor with content already there. Type 1 with a package as action matches what the
     * app-picking test expects after picking an app.
     */
    CellData app(String name, String pkg, int table, int row, int column) {
        CellData cell = new CellData();
        cell.setType(1);
        cell.setName(name);
        cell.setAction(pkg);
        cell.setTable(table);
        cell.setRow(row);
        cell.setColumn(column);
        db.updateCell(cell);
        return cell;
    }

    /** The data of the next message to the floating launcher with that request code, or null if none. */
    Bundle sentToLauncher(int code) {
        Intent intent;
        // Drains started services in order and drops those with other codes, so a later call with
        // the same code only sees services started after the one returned. A missing requestCode
        // reads as -1 and never matches.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getIntExtra("requestCode", -1) == code) {
                // A match with no data bundle yields an empty Bundle, so null means only that no
                // such service was started.
                return intent.getBundleExtra("data") == null ? new Bundle() : intent.getBundleExtra("data");
            }
        }
        return null;
    }

    /** Sends a drag event through the window to the view under the middle of at (or to all, for start and end). */
    static void drag(Activity activity, int action, View at) throws Exception {
        // Targets the centre of the view in window coordinates: a 100 x 60 view at (20, 40) gives
        // the point (70, 70).
        int[] xy = new int[2];
        at.getLocationInWindow(xy);
        float[] position = {xy[0] + at.getWidth() / 2f, xy[1] + at.getHeight() / 2f};
        // The many-argument obtain overload is looked up by reflection and filled by parameter
        // type rather than by a fixed signature; the length check skips the one-argument copy
        // overload.
        for (Method method : DragEvent.class.getDeclaredMethods()) {
            if (method.getName().equals("obtain") && method.getParameterTypes().length > 1) {
                Class<?>[] types = method.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0, floats = 0; i < types.length; i++) {
                    // The first int is the action and every other int is 0. The first two floats
                    // are x then y and any later float is 0. Booleans are true, and object
                    // parameters such as clip data or local state are null.
                    args[i] = types[i] == int.class ? (Object) (i == 0 ? action : 0)
                            : types[i] == float.class ? (floats < 2 ? position[floats++] : 0f) : types[i] == boolean.class ? true : null;
                }
                method.setAccessible(true);
                // Dispatching from the decor view lets the framework route the event: a drop goes
                // to the view under x and y, while started and ended go to all views.
                activity.getWindow().getDecorView().dispatchDragEvent((DragEvent) method.invoke(null, args));
                return;
            }
        }
        // Fails the test if no matching overload exists on this platform level.
        throw new AssertionError("no DragEvent.obtain");
    }

    @Test
    public void opensOnTheGridOfItsIdWithOnePagePerGridAndTheirCells() {
        // Grid 1, row 0, column 1 becomes cell index 1 on that grid's page.
        app("Mail", "com.example.mail", 1, 0, 1);
        GridsConfigTabsActivity editor = editor(1);
        // One page for each grid stored in grids(); id 1 selects the second page, titled with that
        // grid's name.
        assertEquals(2, editor.pager.getAdapter().getCount());
        assertEquals(1, editor.pager.getCurrentItem());
        assertEquals("Games", editor.pager.getAdapter().getPageTitle(1));
        assertEquals(4, ((ViewGroup) editor.currentFragment().gridLayout).getChildCount());
        assertEquals("Mail", cell(editor, 1).getAppName());
        // An unset cell shows an empty name rather than null.
        assertEquals("", cell(editor, 0).getAppName());
    }

    @Test
    public void anAppPickedForATappedCellIsStoredShownAndSentToTheLauncher() {
        // Installs two launchable packages and records them through InstalledAppsDBAccess before
        // the app list opens.
        StartupTest.installLaunchable("com.example.mail", "com.example.maps");
        new InstalledAppsDBAccess(app).addAllAppsToDB(app);
        // With the flag on, the stored change is expected to be sent to the launcher service,
        // checked below through sentToLauncher.
        FloatingLauncherAndDetector.isRunning = true;

        GridsConfigTabsActivity editor = editor(0);
        // Index 3 is row 1, column 1, which the chooser receives as its row and column.
        cell(editor, 3).performClick();
        ChooseCellContentActivity choose = follow(editor, ChooseCellContentActivity.class);
        assertEquals(1, choose.row);
        assertEquals(1, choose.column);
        clickItem(choose, R.id.contentList, "Apps");
        ListOfApps list = follow(choose, ListOfApps.class);
        // The list fills asynchronously; the loop idles until listUpdated turns true or ten
        // seconds pass, and clickItem then fails if the row never appeared.
        long end = System.currentTimeMillis() + 10000;
        while (!list.listUpdated && System.currentTimeMillis() < end) {
            idle();
        }
        // Picking the row is expected to store the app, notify the launcher and start the editor
        // again, in that order of checks.
        clickItem(list, R.id.listView, "com.example.maps");

        CellData stored = stored(0, 1, 1);
        assertEquals(1, stored.getType());
        assertEquals("com.example.maps", stored.getAction());
        // Request code 0 carries the stored cell's action and its position.
        Bundle sent = sentToLauncher(0);
        assertEquals("com.example.maps", sent.getString("action"));
        assertEquals(1, sent.getInt("row"));
        // The restarted editor shows the name stored for the picked app in cell index 3.
        GridsConfigTabsActivity back = follow(list, GridsConfigTabsActivity.class);
        assertEquals(stored.getName(), cell(back, 3).getAppName());
    }

    @Test
    public void aFolderLinksTheChosenGridWithItsDelayAndKeepsItWhenEditedAgain() {
        GridsConfigTabsActivity editor = editor(0);
        // Index 0 is grid 0, row 0, column 0.
        cell(editor, 0).performClick();
        ChooseCellContentActivity choose = follow(editor, ChooseCellContentActivity.class);
        clickItem(choose, R.id.contentList, "Folder");
        FolderSetupActivity setup = follow(choose, FolderSetupActivity.class);
        // A new folder shows its save button, and linkIds is expected to hold only grid 1 of the
        // two grids.
        assertEquals(View.VISIBLE, setup.saveButton.getVisibility());
        assertEquals(Arrays.asList(1), setup.linkIds);
        // The slider's progress is the delay in milliseconds, and the label shows it as "800 ms".
        setup.slider.setProgress(800);
        assertEquals("800 ms", ((TextView) setup.findViewById(R.id.msTextView)).getText().toString());
        ((CheckBox) setup.findViewById(R.id.allGridsCB)).setChecked(true);
        setup.findViewById(R.id.chooseIconLl).performClick();
        // Advances the looper 400 ms so the icon grid has time to appear before its visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        ViewGroup icons = setup.findViewById(R.id.icon_grid);
        assertEquals(View.VISIBLE, icons.getVisibility());
        // Picking the third icon hides the grid after a second of looper time and marks the icon
        // as changed.
        icons.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, icons.getVisibility());
        assertTrue(setup.changedIcon);
        setup.saveButton.performClick();

        // The folder reads back as FolderData with type 4, the linked grid id 1, the 800 ms delay,
        // the all-grids flag and icon bytes.
        FolderData folder = (FolderData) stored(0, 0, 0);
        assertEquals(4, folder.getType());
        assertEquals(1, folder.getTableId());
        assertEquals(800, folder.getTime());
        assertTrue(folder.isAllGrids());
        assertNotNull(folder.getIconByteArray());
        GridsConfigTabsActivity back = follow(setup, GridsConfigTabsActivity.class);
        // The folder cell is labelled with the linked grid's name.
        assertEquals("Games", cell(back, 0).getAppName());

        // Tapped again, the folder's delay goes on as folderTime and then as time.
        cell(back, 0).performClick();
        Intent toChoose = shadowOf(back).getNextStartedActivity();
        // The linked grid goes as tableToLink; the chooser is then started by hand with this very
        // intent so both extras reach it.
        assertEquals(800, toChoose.getIntExtra("folderTime", -1));
        assertEquals(1, toChoose.getIntExtra("tableToLink", -1));
        choose = start(ChooseCellContentActivity.class, toChoose);
        clickItem(choose, R.id.contentList, "Folder");
        setup = follow(choose, FolderSetupActivity.class);
        assertEquals(800, setup.slider.getProgress());
        // Reopening an existing folder is expected not to be createdNew, and its save button stays
        // hidden.
        assertFalse(setup.createdNew);
        assertEquals(View.GONE, setup.saveButton.getVisibility());
    }

    @Test
    public void actionsTogglesAndEmptyAreStoredAndTheEditorIsTold() {
        // Starts the cell as an app, so the final Empty step has a name to clear.
        app("Mail", "com.example.mail", 0, 0, 0);
        FloatingLauncherAndDetector.isRunning = true;
        GridsConfigTabsActivity editor = editor(0);
        cell(editor, 0).performClick();
        ChooseCellContentActivity choose = follow(editor, ChooseCellContentActivity.class);
        // "Toggles" swaps the chooser's list in place, so "Wi-Fi" is found in the same list view.
        clickItem(choose, R.id.contentList, "Toggles");
        clickItem(choose, R.id.contentList, "Wi-Fi");
        assertEquals(ChooseCellContentActivity.TYPE_TOGGLE, stored(0, 0, 0).getType());
        // The toggle's launch intent is stored as "0", and it goes to the launcher under request
        // code 0, the same code used for apps.
        assertEquals("0", stored(0, 0, 0).getLaunchIntent());
        assertEquals(ChooseCellContentActivity.TYPE_TOGGLE, sentToLauncher(0).getInt("type"));
        // The chooser returns to grid 0's editor without asking for a permission, unlike the torch
        // toggle in the prompts test.
        Intent back = shadowOf(choose).getNextStartedActivity();
        assertEquals(0, back.getIntExtra("id", -1));
        assertFalse(back.getBooleanExtra("permission", true));

        // changeListContents switches the list without restarting the chooser; 1 brings up the
        // action entries with "Home", and 0 the list holding "Empty".
        choose.changeListContents(1);
        clickItem(choose, R.id.contentList, "Home");
        assertEquals(ChooseCellContentActivity.TYPE_ACTION, stored(0, 0, 0).getType());
        assertEquals("home", stored(0, 0, 0).getAction());
        assertEquals(ChooseCellContentActivity.TYPE_ACTION, sentToLauncher(0).getInt("type"));

        choose.changeListContents(0);
        clickItem(choose, R.id.contentList, "Empty");
        // Empty writes type 0 and clears the name.
        assertEquals(0, stored(0, 0, 0).getType());
        assertNull(stored(0, 0, 0).getName());
    }

    @Test
    public void draggingSwapsTwoCellsAndTheTrashEmptiesOne() throws Exception {
        app("Mail", "com.example.mail", 0, 0, 0);
        app("Maps", "com.example.maps", 0, 0, 1);
        FloatingLauncherAndDetector.isRunning = true;
        GridsConfigTabsActivity editor = editor(0);
        // The fragment is kept from before the drags because its draggedView is checked at the
        // end.
        GridConfigFragment fragment = editor.currentFragment();
        CellView mail = cell(editor, 0);
        // A long press shows the trash; idle lets the posted drag setup run before events are
        // sent.
        mail.performLongClick();
        assertEquals(View.VISIBLE, editor.trash.getVisibility());
        idle();
        // The drag starts at Mail, drops on cell 3 (row 1, column 1) and then ends, which is
        // expected to hide the trash and clear the dragged cell's animation.
        drag(editor, DragEvent.ACTION_DRAG_STARTED, mail);
        drag(editor, DragEvent.ACTION_DROP, cell(editor, 3));
        drag(editor, DragEvent.ACTION_DRAG_ENDED, mail);
        idle();
        assertEquals(View.GONE, editor.trash.getVisibility());
        assertNull(mail.getAnimation());
        // Mail moves from (0,0) to (1,1), and (0,0) takes the empty target's contents, reading
        // back as type 0.
        assertEquals("com.example.mail", stored(0, 1, 1).getAction());
        assertEquals(0, stored(0, 0, 0).getType());
        assertEquals("Mail", cell(editor, 3).getAppName());
        // Request code 17 carries the second position of the swap as row2 and col2.
        Bundle swap = sentToLauncher(17);
        assertEquals(1, swap.getInt("row2"));
        assertEquals(1, swap.getInt("col2"));

        // The second drag drops Maps, at (0,1), onto the trash, which empties that cell and shows
        // the dragged view again.
        cell(editor, 1).performLongClick();
        idle();
        drag(editor, DragEvent.ACTION_DRAG_STARTED, editor.trash);
        drag(editor, DragEvent.ACTION_DROP, editor.trash);
        drag(editor, DragEvent.ACTION_DRAG_ENDED, editor.trash);
        idle();
        assertEquals(0, stored(0, 0, 1).getType());
        assertEquals(View.GONE, editor.trash.getVisibility());
        assertEquals(View.VISIBLE, fragment.draggedView.getVisibility());
    }

    @Test
    public void multiSelectEmptiesTheSelectedCells() {
        app("Mail", "com.example.mail", 0, 0, 0);
        app("Maps", "com.example.maps", 0, 0, 1);
        app("Chat", "com.example.chat", 0, 1, 0);
        GridsConfigTabsActivity editor = editor(0);
        // The menu item turns on multi-select, and the selection bar appears on the current page.
        shadowOf(editor).clickMenuItem(R.id.action_multi_select);
        GridConfigFragment fragment = editor.currentFragment();
        assertEquals(View.VISIBLE, fragment.multiSelectBar.getVisibility());
        // Taps toggle selection: cell 0 is selected then unselected, leaving cells 2 and 1, that
        // is (1,0) and (0,1).
        cell(editor, 0).performClick();
        cell(editor, 2).performClick();
        cell(editor, 0).performClick();
        cell(editor, 1).performClick();
        // While multi-select is on, a tap selects the cell rather than opening the chooser.
        assertNull("no chooser in multi-select", shadowOf(editor).getNextStartedActivity());
        // Clearing empties only the selected cells, so Mail at (0,0) stays, and then leaves
        // multi-select.
        fragment.multiSelectBar.findViewById(R.id.clearSelectedButton).performClick();
        assertEquals("Mail", stored(0, 0, 0).getName());
        assertEquals(0, stored(0, 0, 1).getType());
        assertEquals(0, stored(0, 1, 0).getType());
        assertFalse(fragment.mulSelecting);
        assertEquals(View.GONE, fragment.multiSelectBar.getVisibility());
    }

    @Test
    public void swapLeftAndRightMirrorsEveryGridAndRestartsTheEditor() throws Exception {
        app("Mail", "com.example.mail", 0, 0, 0);
        app("Maps", "com.example.maps", 1, 1, 1);
        FloatingLauncherAndDetector.isRunning = true;
        // Built without an id extra, so it opens on its default grid; the controller is kept so
        // the finished activity can be destroyed.
        ActivityController<GridsConfigTabsActivity> controller = Robolectric.buildActivity(GridsConfigTabsActivity.class).setup();
        GridsConfigTabsActivity editor = controller.get();
        idle();
        // The loop sleeps between idles so that work outside the main looper can progress, waiting
        // up to ten seconds for the editor to finish.
        shadowOf(editor).clickMenuItem(R.id.action_swap_lr);
        long end = System.currentTimeMillis() + 10000;
        while (!editor.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(editor.isFinishing());
        // Destroying the finished activity comes before reading the launcher messages and the
        // stored cells.
        controller.destroy();
        assertNotNull("the launcher builds its grids again", sentToLauncher(18));
        // With two columns, mirroring sends column c to 1 - c in every grid: Mail goes (0,0) to
        // (0,1) in grid 0, and Maps goes (1,1) to (1,0) in grid 1.
        assertEquals("com.example.mail", stored(0, 0, 1).getAction());
        assertEquals("com.example.maps", stored(1, 1, 0).getAction());
        // The editor starts itself again, and the new page shows Mail at index 1.
        GridsConfigTabsActivity restarted = follow(editor, GridsConfigTabsActivity.class);
        assertEquals("Mail", cell(restarted, 1).getAppName());
    }

    @Test
    public void aNamedNewGridOpensAsAPageAndDeletingAGridRemovesItAndItsCells() {
        GridsConfigTabsActivity editor = editor(0);
        shadowOf(editor).clickMenuItem(R.id.action_add_grid);
        // The name dialog's text field is folderNameET; confirming stores "Work" as grid 2 and
        // restarts the editor on that page.
        MaterialDialog name = dialog();
        ((EditText) name.getCustomView().findViewById(R.id.folderNameET)).setText("Work");
        name.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Work", StoreMapOfTables.getMapOfTables(app).get(2));
        GridsConfigTabsActivity withNew = follow(editor, GridsConfigTabsActivity.class);
        assertEquals(3, withNew.pager.getAdapter().getCount());
        assertEquals("Work", withNew.pager.getAdapter().getPageTitle(withNew.pager.getCurrentItem()));

        // Seeds a cell in grid 1 so the delete can be seen to clear that grid's cells as well as
        // its name.
        app("Mail", "com.example.mail", 1, 0, 0);
        GridsConfigTabsActivity games = editor(1);
        shadowOf(games).clickMenuItem(R.id.action_delete_grid);
        idle();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(StoreMapOfTables.getMapOfTables(app).containsKey(1));
        assertNull(stored(1, 0, 0).getName());
        GridsConfigTabsActivity after = follow(games, GridsConfigTabsActivity.class);
        assertEquals(2, after.pager.getAdapter().getCount());
        // With grid 1 gone, grids 0 and 2 remain, and the editor opens on the first page.
        assertEquals(0, after.pager.getCurrentItem());
    }

    @Test
    public void theLastGridLeftOffersNoDelete() {
        // Leaves a single grid, with id 3; its toolbar menu is expected to hide the delete item.
        StoreMapOfTables.deleteMap(app);
        StoreMapOfTables.putTable(3, "SwiftOpen", app);
        Toolbar bar = editor(3).findViewById(R.id.action_bar);
        assertFalse(bar.getMenu().findItem(R.id.action_delete_grid).isVisible());
    }

    @Test
    public void deletingAGridEmptiesTheFoldersAndDetectorActionsThatOpenedItSoNoneOpensTheNextNewGrid() {
        // The new detector's id serves as the row of the detector-side folder below.
        int detector = new BorderDetectorsDBAccess(app).addNewDetector(true, app).getId();
        // Writes two folders whose launch intent is "1", the id of the grid deleted below. One is
        // stored under table -1 with the detector id as row, which BorderDetectorActions reads at
        // the end. The other is in grid 0 at (0,0).
        for (int table : new int[]{-1, 0}) {
            FolderData folder = new FolderData();
            folder.setTable(table);
            folder.setRow(table == -1 ? detector : 0);
            folder.setType(4);
            folder.setLaunchIntent("1");
            db.updateCell(folder);
        }
        FloatingLauncherAndDetector.isRunning = true;
        GridsConfigTabsActivity games = editor(1);
        shadowOf(games).clickMenuItem(R.id.action_delete_grid);
        idle();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Request code 13 must have been sent after the delete.
        assertNotNull("the launcher builds its grids and detectors again", sentToLauncher(13));
        GridsConfigTabsActivity editor = follow(games, GridsConfigTabsActivity.class);
        // The new grid reuses id 1, so both folders are expected to be emptied to type 0 rather
        // than opening it.
        shadowOf(editor).clickMenuItem(R.id.action_add_grid);
        MaterialDialog name = dialog();
        ((EditText) name.getCustomView().findViewById(R.id.folderNameET)).setText("Music");
        name.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Music", StoreMapOfTables.getMapOfTables(app).get(1));
        assertEquals(0, new BorderDetectorActions(detector, "1", app).getmActions().get(0).getType());
        assertEquals(0, stored(0, 0, 0).getType());
    }

    @Test
    public void aFolderLetGoOnItselfIsEditedInItsDialog() throws Exception {
        // A folder linked by launch intent "1" with a 300 ms delay; its table, row and column are
        // left unset, and the read at grid 0, (0,0) below relies on that.
        FolderData folder = new FolderData();
        folder.setType(4);
        folder.setLaunchIntent("1");
        folder.setTime(300);
        folder.setName("Games");
        db.updateCell(folder);
        GridsConfigTabsActivity editor = editor(0);
        cell(editor, 0).performLongClick();
        idle();
        // Dropping the folder on its own cell, with no end event, opens the folder's edit dialog
        // instead of swapping.
        drag(editor, DragEvent.ACTION_DRAG_STARTED, cell(editor, 0));
        drag(editor, DragEvent.ACTION_DROP, cell(editor, 0));
        MaterialDialog dialog = dialog();
        ((android.widget.SeekBar) dialog.getCustomView().findViewById(R.id.slider)).setProgress(1200);
        ((CheckBox) dialog.getCustomView().findViewById(R.id.allGridsCB)).setChecked(true);
        // Confirming stores the slider's 1200 ms and the all-grids flag, and the linked grid 1 and
        // an icon are expected to be there as well.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        FolderData edited = (FolderData) stored(0, 0, 0);
        assertEquals(1200, edited.getTime());
        assertTrue(edited.isAllGrids());
        assertEquals(1, edited.getTableId());
        assertNotNull(edited.getIconByteArray());
    }

    @Test
    public void multipleSelectionStopsAtItsMaximumAndFillsTheTappedThenTheFollowingEmptyCells() {
        // Four packages give four picks against a maximum of three.
        StartupTest.installLaunchable("com.example.a", "com.example.b", "com.example.c", "com.example.d");
        new InstalledAppsDBAccess(app).addAllAppsToDB(app);
        // Filling (0,1) leaves three of the four cells empty, which matches the maxSelected of 3
        // asserted below.
        app("Mail", "com.example.mail", 0, 0, 1);
        // Opened directly for grid 0, (0,0), without going through the chooser.
        ListOfApps list = start(ListOfApps.class, new Intent(app, ListOfApps.class).putExtra("table", 0).putExtra("row", 0).putExtra("column", 0));
        long end = System.currentTimeMillis() + 10000;
        while (!list.listUpdated && System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals(3, list.maxSelected);
        int all = list.adapter.getCount();
        android.widget.SearchView search = list.findViewById(R.id.searchView);
        // The query filters on package text, and the count is polled because the filter may be
        // applied after setQuery returns.
        search.setQuery("example.c", false);
        waitForCount(list, 1);
        assertEquals("com.example.c", list.adapter.getItem(0).getAction());
        search.setQuery("", false);
        waitForCount(list, all);
        TextView counter = list.findViewById(R.id.multipleTv);
        // Tapping the counter starts multiple selection with nothing picked.
        counter.performClick();
        assertTrue(list.multipleSelect);
        assertEquals("Selected: 0/3", counter.getText().toString());

        String[] picks = {"com.example.c", "com.example.a", "com.example.d", "com.example.b"};
        // The first app, c, switches the menu icon to a check. Then a and d fill the three slots,
        // and b, the fourth, is refused.
        for (String pkg : picks) {
            tapApp(list, pkg);
            if (pkg.equals("com.example.c")) {
                assertEquals(MaterialMenuDrawable.IconState.CHECK, list.materialMenu.getIconState());
            }
        }
        assertEquals("the fourth is refused", 3, list.selectedApps.size());
        assertEquals("Selected 3/3", counter.getText().toString());
        assertTrue(list.adapter.full);
        // Tapping a picked app again unpicks it and frees a slot, so b is then accepted, leaving
        // the picks c, d, b.
        tapApp(list, "com.example.a");
        assertEquals("Selected 2/3", counter.getText().toString());
        assertFalse(list.adapter.full);
        tapApp(list, "com.example.b");

        // Clicks each image button in the toolbar, which is expected to confirm the selection.
        for (View child : list.findViewById(R.id.toolbar).getTouchables()) {
            if (child instanceof android.widget.ImageButton) {
                child.performClick();
            }
        }
        // The first pick fills the tapped cell (0,0); the others fill the following empty cells in
        // row order, skipping Mail at (0,1), so d goes to (1,0) and b to (1,1).
        assertEquals("com.example.c", stored(0, 0, 0).getAction());
        assertEquals("com.example.mail", stored(0, 0, 1).getAction());
        assertEquals("com.example.d", stored(0, 1, 0).getAction());
        assertEquals("com.example.b", stored(0, 1, 1).getAction());
        // Confirming then returns to grid 0's editor.
        assertEquals(0, shadowOf(list).getNextStartedActivity().getIntExtra("id", -1));
    }

    static void waitForCount(ListOfApps list, int count) {
        // Polls until the adapter holds count items or ten seconds pass; the final assertion turns
        // a timeout into a failure showing both counts.
        long end = System.currentTimeMillis() + 10000;
        while (list.adapter.getCount() != count && System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals(count, list.adapter.getCount());
    }

    /** Taps the app's row as the list shows it. */
    static void tapApp(ListOfApps list, String pkg) {
        // Searches the adapter's current order, which may be filtered.
        for (int i = 0; i < list.adapter.getCount(); i++) {
            if (pkg.equals(list.adapter.getItem(i).getAction())) {
                // A row view built by getView is passed instead of null, so the click listener
                // receives a view for that position.
                list.listView.performItemClick(list.adapter.getView(i, null, list.listView), i, i);
                return;
            }
        }
        throw new AssertionError(pkg + " not listed");
    }

    @Test
    public void promptsKeepDontShowAgainAndAskForWhatTheSavedCellNeeds() {
        // The drag-and-drop info is turned off only with its box ticked.
        Prefs.setShowDragDropDialog(app, true);
        // Opening the editor shows the info dialog; confirming with the box unticked leaves the
        // preference on, so the next opening shows the dialog again.
        editor(0);
        MaterialDialog info = dialog();
        info.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(Prefs.isShowDragDropDialog(app));
        editor(0);
        ((CheckBox) dialog().getCustomView().findViewById(R.id.dontShowAgainCB)).setChecked(true);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(Prefs.isShowDragDropDialog(app));

        // A torch toggle needs the camera: the editor it goes back to explains, then asks for it.
        GridsConfigTabsActivity editor = editor(0);
        cell(editor, 0).performClick();
        ChooseCellContentActivity choose = follow(editor, ChooseCellContentActivity.class);
        clickItem(choose, R.id.contentList, "Toggles");
        clickItem(choose, R.id.contentList, "Torch");
        // The return intent is expected to carry permission true because the torch was picked.
        Intent back = shadowOf(choose).getNextStartedActivity();
        assertTrue(back.getBooleanExtra("permission", false));
        // Started from the chooser's return intent so its permission extra reaches the editor,
        // whose first dialog is the explanation.
        GridsConfigTabsActivity asking = start(GridsConfigTabsActivity.class, back);
        assertEquals(app.getString(R.string.grid_runtime_title), dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming leads to a camera permission request once the looper has advanced 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(Arrays.asList(android.Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(asking).getLastRequestedPermission().requestedPermissions));

        // Usage access for recent apps: the editor's own prompt keeps asking after a plain "No",
        // the page's prompt does not.
        db.updateCell(new CellData());
        // The recent-apps action is written at CellData's default position, over the cell emptied
        // just before. Usage access is set to ignored so the editor finds it missing.
        CellData recent = new CellData();
        recent.setType(ChooseCellContentActivity.TYPE_ACTION);
        recent.setAction("recent_app");
        db.updateCell(recent);
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(),
                        android.app.AppOpsManager.MODE_IGNORED);
        Prefs.setShowUsageDialog(app, true);
        // Opened with the permission extra, the editor shows the usage prompt; its No keeps the
        // preference on.
        start(GridsConfigTabsActivity.class, new Intent(app, GridsConfigTabsActivity.class).putExtra("permission", true));
        assertEquals(app.getString(R.string.grid_usage_title), dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(Prefs.isShowUsageDialog(app));
        // Opened without the extra, the same usage title appears, and this time No clears the
        // preference.
        editor(0);
        assertEquals(app.getString(R.string.grid_usage_title), dialog().getTitleView().getText().toString());
        dialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(Prefs.isShowUsageDialog(app));
    }

    @Test
    public void theShowcaseIsOffOnceItsLastItemIsDismissed() {
        Prefs.setShowAppsShortcutsShowcase(app, true);
        GridsConfigTabsActivity editor = editor(0);
        // Each showcase is added as the decor view's last child, so that child is checked after
        // each wait.
        ViewGroup root = (ViewGroup) editor.getWindow().getDecorView();
        // Two showcase items are expected in turn.
        for (int shown = 0; shown < 2; shown++) {
            // Two seconds of looper time lets the next showcase appear after any delay it is
            // posted with.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            View showcase = root.getChildAt(root.getChildCount() - 1);
            assertTrue(showcase instanceof uk.co.deanwild.materialshowcaseview.MaterialShowcaseView);
            assertTrue("on until the last", Prefs.isShowAppsShortcutsShowcase(app));
            ((uk.co.deanwild.materialshowcaseview.MaterialShowcaseView) showcase).hide();
        }
        assertFalse(Prefs.isShowAppsShortcutsShowcase(app));
    }

    @Test
    public void aShortcutMadeByTheChosenAppIsStored() {
        // Registers an activity that answers ACTION_CREATE_SHORTCUT, so it can be offered as a
        // shortcut maker.
        ComponentName maker = new ComponentName("com.example.dial", "com.example.dial.Shortcut");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maker);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maker, new IntentFilter(Intent.ACTION_CREATE_SHORTCUT));
        GridsConfigTabsActivity editor = editor(0);
        // Cell 2 is row 1, column 0, where the shortcut is read back later.
        cell(editor, 2).performClick();
        ChooseCellContentActivity choose = follow(editor, ChooseCellContentActivity.class);
        clickItem(choose, R.id.contentList, "Shortcuts");
        idle();
        // The dialog's first row is expected to be the registered maker, and picking it starts
        // that activity.
        dialog().getRecyclerView().getChildAt(0).performClick();
        Intent asked = shadowOf(choose).getNextStartedActivity();
        assertEquals(maker, asked.getComponent());
        Intent call = new Intent(Intent.ACTION_CALL, android.net.Uri.parse("tel:123"));
        // Feeds back the result a shortcut maker returns: the intent to launch and its name.
        shadowOf(choose).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra(Intent.EXTRA_SHORTCUT_INTENT, call).putExtra(Intent.EXTRA_SHORTCUT_NAME, "Call Bob"));
        CellData shortcut = stored(0, 1, 0);
        assertEquals(ChooseCellContentActivity.TYPE_SHORTCUT, shortcut.getType());
        assertEquals("Call Bob", shortcut.getName());
        // The launch intent is stored as its toUri(0) string.
        assertEquals(call.toUri(0), shortcut.getLaunchIntent());
        // The restarted editor shows the shortcut's name in cell 2.
        assertEquals("Call Bob", cell(follow(choose, GridsConfigTabsActivity.class), 2).getAppName());
    }
}
