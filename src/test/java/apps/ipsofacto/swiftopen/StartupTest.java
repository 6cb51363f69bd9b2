/*
 * Robolectric tests of the app's first start. start() builds SwiftOpenActivity and waits for its
 * thread named "startup", so the database work is done before anything is queried.
 * installLaunchable adds fake launcher apps to the shadow package manager. count runs a
 * single-value SQL query through the DatabaseHelper singleton. The test starts the app twice and
 * expects the same row counts both times.
 */
package apps.ipsofacto.swiftopen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import apps.ipsofacto.swiftopen.Database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /** Starts the app as Android does and waits for its start-up thread. */
    static SwiftOpenActivity start() throws InterruptedException {
        SwiftOpenActivity activity = Robolectric.buildActivity(SwiftOpenActivity.class).setup().get();
        // Scans every live thread by name; if "startup" has already ended, nothing is joined and
        // the method returns at once.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("startup")) {
                // Waits at most 10 seconds and does not fail on timeout.
                thread.join(10000);
            }
        }
        return activity;
    }

    /** Installs an app with a launcher activity <package>.Main for each package. */
    public static void installLaunchable(String... packages) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // One filter object is shared by every component registered below.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        for (String pkg : packages) {
            ComponentName component = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(component);
            pm.addIntentFilterForActivity(component, launcher);
        }
    }

    static int count(String sql) {
        // The query must return a row with an integer in column 0, such as COUNT(*); an empty
        // result makes getInt throw.
        SQLiteDatabase db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void firstStartFillsAppsAndOneDetectorAndASecondAddsNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        installLaunchable("com.example.mail", "com.example.maps");
        int launchable = context.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0).size();

        // The second run must leave every count unchanged, so a repeated start adds no duplicate
        // apps, detectors or cells.
        for (int run = 0; run < 2; run++) {
            start();
            assertEquals(launchable, count("SELECT COUNT(*) FROM installed_apps"));
            assertEquals(1, count("SELECT COUNT(*) FROM b_detector_table"));
            assertEquals(1, count("SELECT COUNT(*) FROM grid_cells WHERE table_id=-1 AND row_index=1 AND column_index=0 AND type=4"));
        }
        assertEquals(3, launchable);
    }
}
