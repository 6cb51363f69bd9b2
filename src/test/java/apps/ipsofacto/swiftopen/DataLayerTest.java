/*
 * Robolectric tests of the database layer: border-detector rows and their action counts, the ids
 * given to new grids, and mirroring grids from left to right. While the static
 * FloatingLauncherAndDetector.isRunning is true, each detector change starts the floating service
 * with a request code. nextCode reads those codes from the shadow application's queue of started
 * services. The @After method clears the flag because a static value would carry over into later
 * tests.
 */
package apps.ipsofacto.swiftopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;
import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.Models.BorderDetectorActions;
import apps.ipsofacto.swiftopen.Models.BorderDetectorData;
import apps.ipsofacto.swiftopen.utils.CellData;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Robolectric gives each test a new application.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopService() {
        FloatingLauncherAndDetector.isRunning = false;
    }

    /** The request code of the next message sent to the floating service, or null when none was sent. */
    Integer nextCode() {
        Intent intent = shadowOf(app).getNextStartedService();
        // -100 stands for a started intent that has no requestCode extra.
        return intent == null ? null : intent.getIntExtra("requestCode", -100);
    }

    @Test
    public void detectorRowsChangeAndARunningLauncherIsToldEachChange() {
        BorderDetectorsDBAccess db = new BorderDetectorsDBAccess(app);
        // A new detector made with true has side 2 and the action count "1", which the next
        // assertions check.
        BorderDetectorData detector = db.addNewDetector(true, app);
        assertEquals(2, detector.getSide());
        assertEquals("1", detector.getActions());
        // With isRunning false, the database changes nothing about the service.
        assertNull("nothing is sent while the launcher is off", nextCode());

        FloatingLauncherAndDetector.isRunning = true;
        int id = detector.getId();
        detector.setWidth(3);
        db.updateBorderDetector(detector);
        // Codes seen below: 7 for a general update, 8 for location, 10 for colour, 9 for actions,
        // 12 for disabling or deleting, and 11 for enabling.
        assertEquals(Integer.valueOf(7), nextCode());
        detector.setSide(0);
        detector.setLength(321);
        db.updateDetectorLocation(detector);
        assertEquals(Integer.valueOf(8), nextCode());
        BorderDetectorData stored = db.getBorderDetector(id, app);
        assertEquals(3, stored.getWidth());
        assertEquals(0, stored.getSide());
        assertEquals(321, stored.getLength());

        db.updateBorderDetectorColor(detector);
        assertEquals(Integer.valueOf(10), nextCode());
        // One action is rebuilt from the count "1" and one more is added, so the stored count
        // becomes "2".
        BorderDetectorActions actions = new BorderDetectorActions(id, "1", app);
        actions.getmActions().add(new CellData());
        db.updateBorderDetectorActions(actions, id);
        assertEquals(Integer.valueOf(9), nextCode());
        assertEquals("2", db.getBorderDetector(id, app).getActions());

        // Disabling stores is_enabled as 0 and sends code 12, the same code as a delete.
        db.updateBorderDetectorEnabled(false, id);
        assertEquals(Integer.valueOf(12), nextCode());
        assertEquals(0, StartupTest.count("SELECT is_enabled FROM b_detector_table WHERE _id=" + id));
        db.updateBorderDetectorEnabled(true, id);
        assertEquals(Integer.valueOf(11), nextCode());
        db.deleteBorderDetector(id);
        assertEquals(Integer.valueOf(12), nextCode());
        assertEquals(0, StartupTest.count("SELECT COUNT(*) FROM b_detector_table WHERE _id=" + id));

        // A missing id, such as the wizard's id 1 once that detector is deleted, reads as one new default each.
        assertEquals("1", db.getBorderDetector(id, app).getActions());
        assertEquals("1", db.getBorderDetectorActions(id, app));
        // Two rows above the deleted id show that both reads at 324 and 326 inserted a row.
        assertEquals(2, StartupTest.count("SELECT COUNT(*) FROM b_detector_table WHERE _id>" + id));
    }

    @Test
    public void detectorActionsRoundTripThroughTheirCells() {
        BorderDetectorsDBAccess db = new BorderDetectorsDBAccess(app);
        int id = db.addNewDetector(true, app).getId();
        // A negative id still gives the default first action, of folder type 4.
        BorderDetectorActions actions = new BorderDetectorActions(-id, "1", app);
        assertEquals(4, actions.getmActions().get(0).getType());
        // serialize and then rebuild with a real id keeps one action with the same launch intent.
        BorderDetectorActions again = new BorderDetectorActions(id, actions.serialize(), app);
        assertEquals(1, again.getmActions().size());
        assertEquals(actions.getmActions().get(0).getLaunchIntent(), again.getmActions().get(0).getLaunchIntent());
    }

    @Test
    public void newGridsTakeTheNextFreeIdFromOne() {
        // deleteMap clears the map after a grid 0 is written, so numbering starts from an empty
        // map.
        StoreMapOfTables.putTable(0, "SwiftOpen", app);
        StoreMapOfTables.deleteMap(app);
        for (String name : new String[]{"a", "b", "c"}) {
            StoreMapOfTables.putGenericTableWithName(app, name);
        }
        // Putting e at 5 leaves a gap at 4. putGenericTableWithName then gives d the lowest free
        // id from 1, which is 4 and not 6.
        StoreMapOfTables.putTable(5, "e", app);
        StoreMapOfTables.putGenericTableWithName(app, "d");
        assertEquals("{1=a, 2=b, 3=c, 4=d, 5=e}", StoreMapOfTables.getMapOfTables(app).toString());
    }

    @Test
    public void swapLeftAndRightMirrorsColumnsAndAnnouncesTheEnd() {
        GridsDBAccess grids = new GridsDBAccess(app);
        CellData left = new CellData();
        left.setTable(1);
        left.setRow(2);
        left.setColumn(0);
        left.setType(1);
        left.setName("left");
        // The cell sits in column 0 of grid 1, at row 2.
        grids.updateCell(left);
        final boolean[] finished = {false};
        // The swap announces its end with a local broadcast whose action is the package name plus
        // ".swap_lr_finished".
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished[0] = true;
            }
        }, new IntentFilter(app.getPackageName() + ".swap_lr_finished"));

        // With 3 columns, column c moves to 3 - 1 - c, so column 0 goes to column 2.
        grids.swapLeftAndRight(new ArrayList<>(Arrays.asList(1)), 4, 3);
        // Runs the main looper so the posted broadcast is delivered before the flag is checked.
        shadowOf(app.getMainLooper()).idle();

        assertTrue(finished[0]);
        assertEquals("left", grids.getCellData(1, 2, 2).getName());
        assertFalse("left".equals(grids.getCellData(1, 2, 0).getName()));
    }
}
