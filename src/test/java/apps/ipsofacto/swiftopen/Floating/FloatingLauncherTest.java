/*
 * End-to-end Robolectric tests of the floating launcher service. setUp builds grid 0 "Main" with a
 * Mail app at (0,0) and a Games folder at (0,1) with a 300 ms delay, grid 1 "Games" holding Chess,
 * and one detector. The tests start the service with request codes through send, or through the
 * main screen's switch. They then dispatch MotionEvents to the detector strip and check the
 * activities started, the windows and the view state. The service's work passes through its worker
 * handler before the UI, so settle waits on that handler and then advances the main looper.
 * tearDown restores two static values: isRunning and the default uncaught-exception handler, which
 * the restart check relies on the service having replaced.
 */
package apps.ipsofacto.swiftopen.Floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;

import apps.ipsofacto.swiftopen.CustomViews.CellView;
import apps.ipsofacto.swiftopen.MainScreenTest;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.SettingsActivityMain;
import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;
import apps.ipsofacto.swiftopen.Models.BorderDetectorActions;
import apps.ipsofacto.swiftopen.Models.BorderDetectorData;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.FolderData;
import apps.ipsofacto.swiftopen.utils.GridUtils;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import wei.mark.standout.StandOutWindow;

@RunWith(RobolectricTestRunner.class)
public class FloatingLauncherTest {

    Application app;
    BorderDetectorData detector;
    /**
     * Saved when the test object is created, so tearDown can put it back after the service has
     * replaced it.
     */
    Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void setUp() {
        // With the choreographer paused, frames run only when the tests advance main-looper time.
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
        // Grid 0 is the launcher's first grid, and grid 1 is the grid the Games folder opens.
        StoreMapOfTables.putTable(0, "Main", app);
        StoreMapOfTables.putTable(1, "Games", app);
        // The default detector. Its window id is its database id, while the landscape detector in
        // the rotation test uses the negative id.
        detector = new BorderDetectorsDBAccess(app).addNewDetector(true, app);
        GridsDBAccess grids = new GridsDBAccess(app);
        // An app cell of type 1 whose launch intent is stored as a URI string.
        grids.updateCell(cell(0, 0, 0, 1, "Mail", new Intent(Intent.ACTION_MAIN).setClassName("com.example.mail", "com.example.mail.Main").toUri(0)));
        FolderData folder = new FolderData();
        // A 300 ms hover delay: the hover test's 20 ms move frame plus its 280 ms wait reach
        // exactly this.
        folder.setTime(300);
        // Type 4 with launch intent "1" makes this a folder that opens grid 1.
        grids.updateCell(fill(folder, 0, 0, 1, 4, "Games", "1"));
        grids.updateCell(cell(1, 0, 0, 1, "Chess", new Intent(Intent.ACTION_MAIN).setClassName("com.example.chess", "com.example.chess.Main").toUri(0)));
    }

    @After
    public void tearDown() {
        FloatingLauncherAndDetector.isRunning = false;
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    static CellData cell(int table, int row, int column, int type, String name, String intent) {
        return fill(new CellData(), table, row, column, type, name, intent);
    }

    /**
     * Fills a cell passed in, so a FolderData keeps its own fields, such as its time.
     */
    static CellData fill(CellData cell, int table, int row, int column, int type, String name, String intent) {
        cell.setTable(table);
        cell.setRow(row);
        cell.setColumn(column);
        cell.setType(type);
        cell.setName(name);
        cell.setLaunchIntent(intent);
        return cell;
    }

    /** Sends a code as the app does and runs the service on the intent it started. */
    FloatingLauncherAndDetector send(FloatingLauncherAndDetector service, int code) throws Exception {
        return send(service, code, null);
    }

    FloatingLauncherAndDetector send(FloatingLauncherAndDetector service, int code, Bundle data) throws Exception {
        // Sends the code the same way the app does, so Robolectric records a service start that
        // this method then takes out of the queue.
        FloatingLauncherAndDetector.sendData(app, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID, code, data, null, StandOutWindow.DISREGARD_ID);
        Intent intent;
        // The intent just sent; a start that a worker thread left behind from an earlier test is passed over.
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (intent.getIntExtra("requestCode", -1) != code);
        // A null service builds a new instance through onCreate. Otherwise the same instance is
        // reused, so state built by earlier codes stays.
        if (service == null) {
            service = Robolectric.buildService(FloatingLauncherAndDetector.class, intent).create().get();
        }
        // Called by hand because Robolectric only records a started service and does not run
        // onStartCommand itself.
        service.onStartCommand(intent, 0, 1);
        settle(service);
        return service;
    }

    /** Waits until the worker has handed on all it was given, then runs the main looper. */
    public static void settle(FloatingLauncherAndDetector service) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The handler runs its messages in order, so the latch opens only after everything queued
        // before it. The await result is ignored, so a stalled worker delays the test by up to 10
        // seconds and does not fail it.
        service.workerHandler.post(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        // 60 ms of main-looper time for the work the worker posted to the UI.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
    }

    static void touch(View view, int action, int x, int y) {
        // Down time and event time are both now, with meta state 0. The x and y are passed as
        // given, and the tests take them from centre.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // One frame, so a view that just appeared is laid out (the folder timer's animator does not
        // move the clock: the choreographer is paused).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static int[] centre(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Screen position plus half the size, for example a 40 x 80 view at (302, 100) gives (322,
        // 140).
        return new int[]{location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2};
    }

    /** The next start of the launcher service that the app asks for (its threads may still be on it). */
    Intent awaitStart() throws InterruptedException {
        // Up to 1000 tries 10 ms apart, about ten seconds. Starts of other services are taken from
        // the queue and dropped.
        for (int i = 0; i < 1000; i++) {
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent != null && intent.getComponent().getClassName().equals(FloatingLauncherAndDetector.class.getName())) {
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no launcher start");
    }

    /** Turns the main screen's switch on and runs the service on the start it asked for (code 3). */
    FloatingLauncherAndDetector startFromSwitch() throws Exception {
        // setupActivity takes the activity through create, start and resume.
        SettingsActivityMain main = Robolectric.setupActivity(SettingsActivityMain.class);
        // The screen restores the switch from its worker first; a switch turned before that is turned back.
        MainScreenTest.settle();
        ((CompoundButton) main.findViewById(R.id.launcher_enabled_switch)).setChecked(true);
        Intent intent = awaitStart();
        // Code 3 is what the switch asks for, and the same code starts the service in most of the
        // tests below.
        assertEquals(3, intent.getIntExtra("requestCode", -1));
        FloatingLauncherAndDetector service = Robolectric.buildService(FloatingLauncherAndDetector.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
        settle(service);
        return service;
    }

    @Test
    public void startShowsDetectorsSwipeOpensGridReleaseLaunchesAppAndStopClosesAll() throws Exception {
        FloatingLauncherAndDetector service = startFromSwitch();
        assertTrue(FloatingLauncherAndDetector.isRunning);
        assertNotNull(service.getWindow(0));
        // The detector window's first body child is the strip that receives the touches.
        View strip = service.getWindow(detector.getId()).getBody().getChildAt(0);
        int[] p = centre(strip);
        // getDetectorLayoutParams gives {width, height, x, y}: a right-edge strip 18 px thick.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) service.getWindow(detector.getId()).getLayoutParams();
        // 320 is the portrait screen width here, so x = 320 - 18 = 302 puts the strip against the
        // right edge. Its height and y come from the detector's length and position.
        assertEquals(Arrays.asList(18, detector.getLength(), 320 - 18, detector.getPosition()),
                Arrays.asList(params.width, params.height, params.x, params.y));
        touch(strip, MotionEvent.ACTION_DOWN, p[0], p[1]);
        // A 100 px move inwards, to the left for a right-edge strip, opens the grid and leaves
        // detector mode.
        touch(strip, MotionEvent.ACTION_MOVE, p[0] - 100, p[1]);
        LauncherViewsManager lvm = service.lvm;
        assertFalse(lvm.isDetector);
        assertEquals(View.VISIBLE, lvm.frame.getVisibility());
        // Index 0 is row 0, column 0, where setUp put Mail.
        CellView mail = lvm.getCurrentCell(0);
        int[] m = centre(mail);
        // The move keeps going to the strip, the view that got the down, and the launcher works
        // out which cell lies under the point.
        touch(strip, MotionEvent.ACTION_MOVE, m[0], m[1]);
        assertTrue(mail.isHighlighted());
        touch(strip, MotionEvent.ACTION_UP, m[0], m[1]);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.mail.Main", started.getComponent().getClassName());
        // After a release the launcher goes back to detector mode.
        assertTrue(lvm.isDetector);

        // Code 5 stops the service: the flag is cleared and both the grid window and the detector
        // window close.
        send(service, 5);
        assertFalse(FloatingLauncherAndDetector.isRunning);
        assertNull(service.getWindow(0));
        assertNull(service.getWindow(detector.getId()));

        // Code 2 starts it again; a crash then asks for a restart (OnBootLauncher's "RestartLauncher").
        FloatingLauncherAndDetector restarted = send(null, 2);
        assertNotNull(restarted.getWindow(detector.getId()));
        // Calls the handler directly instead of crashing a thread, to check the restart request it
        // sends.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException());
        assertEquals("RestartLauncher", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    /** Starts the service with code (unless it runs) and swipes in from the detector; returns the strip. */
    View startAndSwipe(FloatingLauncherAndDetector[] holder, int code) throws Exception {
        // The one-element array lets repeated calls share one service, which is started only on
        // the first call.
        if (holder[0] == null) {
            holder[0] = send(null, code);
        }
        View strip = holder[0].getWindow(detector.getId()).getBody().getChildAt(0);
        int[] p = centre(strip);
        touch(strip, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(strip, MotionEvent.ACTION_MOVE, p[0] - 100, p[1]);
        return strip;
    }

    @Test
    public void hoveringAFolderOpensItsGridAfterItsDelayAndTheBarGoesBack() throws Exception {
        FloatingLauncherAndDetector[] service = new FloatingLauncherAndDetector[1];
        View strip = startAndSwipe(service, 3);
        LauncherViewsManager lvm = service[0].lvm;
        // Index 1 is the Games folder that setUp put at row 0, column 1.
        int[] f = centre(lvm.getCurrentCell(1));
        touch(strip, MotionEvent.ACTION_MOVE, f[0], f[1]);
        // The move's 20 ms frame is shorter than the folder's 300 ms, so grid 0 is still shown.
        assertEquals(0, lvm.mGridManager.currentGrid);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(280));
        // 20 + 280 = 300 ms reaches the folder's delay, and grid 1 opens.
        assertEquals(1, lvm.mGridManager.currentGrid);
        assertEquals("Chess", lvm.getCurrentCell(0).getAppName());
        // The bar shows the folder's name and loses its home icon while a folder grid is open.
        assertEquals("Games", lvm.actionBar.getTitle().toString());
        assertFalse(lvm.actionBar.isHome());
        // Over the bar's icon: back to the first grid, which gets the home icon again.
        int[] icon = centre(lvm.actionBar.getChildAt(0));
        touch(strip, MotionEvent.ACTION_MOVE, icon[0], icon[1]);
        assertEquals(0, lvm.mGridManager.currentGrid);
        assertTrue(lvm.actionBar.isHome());
        // Releasing on the icon opens the settings.
        touch(strip, MotionEvent.ACTION_UP, icon[0], icon[1]);
        assertEquals(SettingsActivityMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // After a release the frame is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, lvm.frame.getVisibility());
    }

    @Test
    public void firstUseGuideShowsItsTextAndReleaseOpensSettingsThenHidesIt() throws Exception {
        FloatingLauncherAndDetector[] service = new FloatingLauncherAndDetector[1];
        // Code 19 starts the service with the first-use guide.
        View strip = startAndSwipe(service, 19);
        LauncherViewsManager lvm = service[0].lvm;
        assertNotNull(lvm.showcaseGuide.getParent());
        // Released away from any cell, the guide's release still opens the settings.
        touch(strip, MotionEvent.ACTION_UP, 10, 300);
        assertEquals(SettingsActivityMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The flag clears after the first release, so the guide is shown only once.
        assertFalse(service[0].notifyShowcase);
        // 1200 ms lets the guide's hiding finish, after which the reference is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertNull(lvm.showcaseGuide);
        assertTrue(lvm.isDetector);
    }

    /** Opens the first grid from the detector and releases the finger on cell index. */
    void releaseOn(FloatingLauncherAndDetector[] service, int index) throws Exception {
        // Each call swipes again, and only the first call starts the service.
        View strip = startAndSwipe(service, 3);
        int[] c = centre(service[0].lvm.getCurrentCell(index));
        touch(strip, MotionEvent.ACTION_MOVE, c[0], c[1]);
        touch(strip, MotionEvent.ACTION_UP, c[0], c[1]);
    }

    @Test
    public void toggleCellsFlipWifiBluetoothTorchAndAutorotate() throws Exception {
        GridsDBAccess grids = new GridsDBAccess(app);
        String[] toggles = {"wifi", "bluetooth", "torch", "autorotate"};
        for (int i = 0; i < toggles.length; i++) {
            // Index i goes to row 1 + i / 3, column i % 3: wifi (1,0), bluetooth (1,1), torch
            // (1,2) and autorotate (2,0). In the 3-column grid these are indices 3 to 6, which
            // releaseOn(3 + i) hits. Type 5 cells keep the tag as their action and have no launch
            // intent.
            CellData toggle = cell(0, 1 + i / 3, i % 3, 5, toggles[i], null);
            toggle.setAction(toggles[i]);
            grids.updateCell(toggle);
        }
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Each toggle starts off, so one release has to turn it on.
        wifi.setWifiEnabled(false);
        BluetoothAdapter bluetooth = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(bluetooth).setEnabled(false);
        CameraManager camera = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Camera "0" gives the torch toggle a camera to switch on.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Allowing WRITE_SETTINGS lets the autorotate toggle write ACCELEROMETER_ROTATION.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        FloatingLauncherAndDetector[] service = new FloatingLauncherAndDetector[1];
        for (int i = 0; i < toggles.length; i++) {
            releaseOn(service, 3 + i);
        }
        assertTrue(wifi.isWifiEnabled());
        assertTrue(bluetooth.isEnabled());
        assertTrue(shadowOf(camera).getTorchMode("0"));
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
    }

    @Test
    public void quickActionsAndShortcutCellsStartWhatTheyName() throws Exception {
        GridsDBAccess grids = new GridsDBAccess(app);
        String[] actions = {"home", "recent_app"};
        for (int i = 0; i < actions.length; i++) {
            // Row 1, columns 0 and 1 are indices 3 and 4 for the type 3 actions. The type 2 Call
            // cell at (1,2) is index 5.
            CellData action = cell(0, 1, i, 3, actions[i], null);
            action.setAction(actions[i]);
            grids.updateCell(action);
        }
        grids.updateCell(cell(0, 1, 2, 2, "Call", new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123")).toUri(0)));
        FloatingLauncherAndDetector[] service = new FloatingLauncherAndDetector[1];
        releaseOn(service, 3);
        // The home action starts an intent with CATEGORY_HOME.
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        releaseOn(service, 4);
        assertEquals("without usage access, recent_app asks for it", Settings.ACTION_USAGE_ACCESS_SETTINGS,
                shadowOf(app).getNextStartedActivity().getAction());
        releaseOn(service, 5);
        // The shortcut cell starts its own parsed intent, with data tel:123.
        assertEquals("tel:123", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aDetectorWhoseFirstActionIsAnAppLaunchesItFromTheEdge() throws Exception {
        // Table -1, row equal to the detector id and column 0 is the detector's first action. With
        // the count still "1", the swipe launches Mail straight away and the launcher stays in
        // detector mode.
        new GridsDBAccess(app).updateCell(cell(-1, detector.getId(), 0, 1, "Mail",
                new Intent(Intent.ACTION_MAIN).setClassName("com.example.mail", "com.example.mail.Main").toUri(0)));
        FloatingLauncherAndDetector[] service = new FloatingLauncherAndDetector[1];
        startAndSwipe(service, 3);
        assertEquals("com.example.mail.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(service[0].lvm.isDetector);
    }

    @Test
    public void theSwipesDirectionPicksTheDetectorsAction() throws Exception {
        GridsDBAccess grids = new GridsDBAccess(app);
        grids.updateCell(cell(-1, detector.getId(), 0, 1, "Mail",
                new Intent(Intent.ACTION_MAIN).setClassName("com.example.mail", "com.example.mail.Main").toUri(0)));
        grids.updateCell(cell(-1, detector.getId(), 1, 1, "Chess",
                new Intent(Intent.ACTION_MAIN).setClassName("com.example.chess", "com.example.chess.Main").toUri(0)));
        // Count "2" gives the detector two actions: column 0 (Mail) and column 1 (Chess).
        new BorderDetectorsDBAccess(app).updateBorderDetectorActions(new BorderDetectorActions(detector.getId(), "2", app), detector.getId());
        FloatingLauncherAndDetector service = send(null, 3);
        View strip = service.getWindow(detector.getId()).getBody().getChildAt(0);
        int[] p = centre(strip);
        for (String expected : new String[]{"com.example.mail.Main", "com.example.chess.Main"}) {
            // 60 px up picks the first action (Mail), and 60 px down picks the second (Chess).
            int dy = expected.contains("mail") ? -60 : 60;
            touch(strip, MotionEvent.ACTION_DOWN, p[0], p[1]);
            touch(strip, MotionEvent.ACTION_MOVE, p[0] - 100, p[1] + dy);
            touch(strip, MotionEvent.ACTION_UP, p[0] - 100, p[1] + dy);
            assertEquals(expected, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Alternating keys and values. A value that is not a String or a Boolean is cast to Integer,
     * so any other type throws, and an odd number of arguments goes past the end of the array.
     */
    static Bundle bundle(Object... pairs) {
        Bundle data = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof String) data.putString((String) pairs[i], (String) pairs[i + 1]);
            else if (pairs[i + 1] instanceof Boolean) data.putBoolean((String) pairs[i], (Boolean) pairs[i + 1]);
            else data.putInt((String) pairs[i], (Integer) pairs[i + 1]);
        }
        return data;
    }

    @Test
    public void detectorCodesResizeRecolourAndCloseItsWindow() throws Exception {
        FloatingLauncherAndDetector service = send(null, 3);
        int id = detector.getId();
        // Code 7 with width 0 gives a window 6 px wide, where the default was 18.
        send(service, 7, bundle("id", id, "width", 0, "appearance", 3, "haptic", 0));
        assertEquals(6, service.getWindow(id).getLayoutParams().width);
        // Code 10 paints the detector's line with the given colour, here opaque red.
        send(service, 10, bundle("id", id, "color", 0xFFFF0000));
        assertEquals(0xFFFF0000, ((ColorDrawable) service.lvm.mDetectors.get(id).line.getBackground()).getColor());
        // Code 12 closes the detector's window and removes it from the launcher's detector map.
        send(service, 12, bundle("id", id));
        assertNull(service.getWindow(id));
        assertNull(service.lvm.mDetectors.get(id));
    }

    @Test
    public void settingCodesRebuildTheGridMoveTheTabletPanelSwapAndChangeCells() throws Exception {
        // Tablet mode is stored before the service starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("tablet_mode", true).commit();
        FloatingLauncherAndDetector[] service = new FloatingLauncherAndDetector[1];
        service[0] = send(null, 3);
        // Code 1 changes a setting: 5 rows with 3 columns give the 15 grid children checked below.
        send(service[0], 1, bundle("key", "numberOfRows", "stringVal", "5"));
        // Code 6 sets the tablet panel's size and its portrait (P) and landscape (L) positions.
        // The portrait values show up as margins 10, 20 and size 200 x 300.
        send(service[0], 6, bundle("widthTablet", 200, "heightTablet", 300, "xPosPTablet", 10, "yPosPTablet", 20,
                "xPosLTablet", 30, "yPosLTablet", 40));
        // This setting hides both action bars, portrait and landscape.
        send(service[0], 1, bundle("key", "actionbar_tablet_mode_checkbox_preference", "boolVal", true));
        // Code 17 swaps (0,0) and (0,1) in grid 0, so the Games folder becomes index 0 and Mail
        // index 1.
        send(service[0], 17, bundle("grid", 0, "row1", 0, "col1", 0, "row2", 0, "col2", 1));
        // Code 0 writes one cell, putting Maps at (0,2), which is index 2.
        send(service[0], 0, bundle("table", 0, "row", 0, "column", 2, "type", 1, "name", "Maps", "intent", "#Intent;end"));
        startAndSwipe(service, 3);
        LauncherViewsManager lvm = service[0].lvm;
        assertEquals(View.GONE, lvm.actionBar.getVisibility());
        assertEquals(View.GONE, lvm.actionBarL.getVisibility());
        assertEquals(15, lvm.gridLayout.getChildCount());
        FrameLayout.LayoutParams panel = (FrameLayout.LayoutParams) lvm.mainRL.getLayoutParams();
        assertEquals(Arrays.asList(10, 20, 200, 300), Arrays.asList(panel.leftMargin, panel.topMargin, panel.width, panel.height));
        assertEquals("Games", lvm.getCurrentCell(0).getAppName());
        assertEquals("Mail", lvm.getCurrentCell(1).getAppName());
        assertEquals("Maps", lvm.getCurrentCell(2).getAppName());
    }

    @Test
    public void rotationShowsTheOtherOrientationsDetectorsAndTheTransposedGridWithEveryCellOnScreen() throws Exception {
        BorderDetectorsDBAccess detectors = new BorderDetectorsDBAccess(app);
        // false makes a landscape detector, whose window id is its negative id.
        BorderDetectorData landscape = detectors.addNewDetector(false, app);
        BorderDetectorData disabled = detectors.addNewDetector(true, app);
        // A disabled detector gets no window in either orientation.
        detectors.updateBorderDetectorEnabled(false, disabled.getId());
        // Row 3, column 2 is the last of the 12 cells, index 11.
        new GridsDBAccess(app).updateCell(cell(0, 3, 2, 1, "Poker",
                new Intent(Intent.ACTION_MAIN).setClassName("com.example.poker", "com.example.poker.Main").toUri(0)));
        FloatingLauncherAndDetector[] service = new FloatingLauncherAndDetector[1];
        // A gesture in portrait first, so the portrait grid has been laid out before the rotation.
        releaseOn(service, 0);
        assertEquals("com.example.mail.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(service[0].getWindow(-landscape.getId()));
        assertNull(service[0].getWindow(disabled.getId()));
        // The landscape detector has no window yet; it is moved all the same.
        send(service[0], 8, bundle("id", landscape.getId(), "side", 0, "length", 150, "position", 20));

        // The qualifier change swaps the configuration, but the service has to be told by hand and
        // then settled.
        RuntimeEnvironment.setQualifiers("+land");
        service[0].onConfigurationChanged(app.getResources().getConfiguration());
        settle(service[0]);
        // A smaller empty space on the right: its bar narrows with the cells sized to it.
        send(service[0], 1, bundle("key", "emptyL", "intVal", 10));
        LauncherViewsManager lvm = service[0].lvm;
        // The portrait detector's window is hidden with GONE in landscape.
        assertEquals(View.GONE, service[0].getWindow(detector.getId()).getVisibility());
        assertEquals(View.VISIBLE, lvm.mainRLlands.getVisibility());
        // The launcher window takes the full 470 px width of the landscape screen.
        assertEquals(470, service[0].getWindow(0).getLayoutParams().width);
        assertEquals(150, service[0].getWindow(-landscape.getId()).getLayoutParams().height);
        View strip = service[0].getWindow(-landscape.getId()).getBody().getChildAt(0);
        int[] p = centre(strip);
        touch(strip, MotionEvent.ACTION_DOWN, p[0], p[1]);
        // A side-0 strip opens with a move to the right, the opposite of the right-edge strip.
        touch(strip, MotionEvent.ACTION_MOVE, p[0] + 100, p[1]);
        // Landscape shows portrait row 0 as its first column: cell 1 (row 0, column 1) is below cell 0.
        int[] first = centre(lvm.getCurrentCell(0)), second = centre(lvm.getCurrentCell(1));
        assertEquals(first[0], second[0]);
        assertTrue(second[1] > first[1]);
        // Checks the markers findCell returns near the left edge and at the bottom-right pixel of
        // the 470 x 320 screen.
        assertEquals(-1, lvm.findCell(10, 100)[1]);
        assertEquals(-2, lvm.findCell(469, 319)[0]);
        // The last cell (row 3, column 2) is the bottom right one, whole on the 470x320 screen.
        CellView poker = lvm.getCurrentCell(11);
        int[] location = new int[2];
        poker.getLocationOnScreen(location);
        // The landscape grid has 3 rows, the portrait grid's 3 columns, so each cell is a third of
        // its height.
        assertEquals(lvm.gridLayoutL.getHeight() / 3, poker.getHeight());
        assertTrue(location[0] + poker.getWidth() <= 470 && location[1] + poker.getHeight() <= 320);
        // With emptyL at 10, the bar is 10 + 2 = 12 px wide.
        assertEquals("the landscape bar has its empty space", lvm.emptyL + 2, lvm.bottomBarL.getWidth());
        int[] c = centre(poker);
        touch(strip, MotionEvent.ACTION_MOVE, c[0], c[1]);
        touch(strip, MotionEvent.ACTION_UP, c[0], c[1]);
        // The release on the last landscape cell launches Poker.
        assertEquals("com.example.poker.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridIndexIsPortraitRowMajorInBothOrientations() {
        // 4 rows, 3 columns: portrait (1, 2) and landscape (2, 1) are the same cell.
        assertEquals(5, GridUtils.getAppsIndexFromItsOrientation(1, 2, true, 4, 3));
        assertEquals(5, GridUtils.getAppsIndexFromItsOrientation(2, 1, false, 4, 3));
        // A negative row or column gives -1.
        assertEquals(-1, GridUtils.getAppsIndexFromItsOrientation(-1, 0, true, 4, 3));
        assertEquals(-1, GridUtils.getAppsIndexFromItsOrientation(0, -1, false, 4, 3));
        // (-2, -2) gives -2, and so does column 3, which is past the last column index, 2.
        assertEquals(-2, GridUtils.getAppsIndexFromItsOrientation(-2, -2, true, 4, 3));
        assertEquals(-2, GridUtils.getAppsIndexFromItsOrientation(0, 3, true, 4, 3));
    }
}
