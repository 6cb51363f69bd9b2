/*
 * Keeps the installed_apps table of the shared database. isDatabaseEmpty tells whether it holds
 * any row, addAllAppsToDB fills it from the package manager's launcher activities in one
 * transaction, and getInstalledApps reads the rows back as app cells sorted by name. Each stored
 * launch intent is an Intent URI that turns back into the same intent.
 */
package apps.ipsofacto.swiftopen.Database;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import apps.ipsofacto.swiftopen.utils.CellData;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of launchable apps (installed_apps): one row per launcher activity with its label, its
 * package and the intent that starts it.
 */
public class InstalledAppsDBAccess {

    public Context mContext;
    public DatabaseHelper db;

    /**
     * Keeps only the application context, and shares the one DatabaseHelper, so every instance
     * works on the same open database.
     */
    public InstalledAppsDBAccess(Context context) {
        mContext = context.getApplicationContext();
        db = DatabaseHelper.getInstance(mContext);
    }

    public boolean isDatabaseEmpty() {
        // One row is enough to answer; opening the database also creates the tables on the first
        // call.
        Cursor c = db.getWritableDatabase().rawQuery("SELECT _id FROM installed_apps LIMIT 1", null);
        boolean empty = c.getCount() == 0;
        c.close();
        return empty;
    }

    /**
     * Stores every activity the package manager lists under ACTION_MAIN + CATEGORY_LAUNCHER.
     */
    public void addAllAppsToDB(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Gives one entry per matching activity, so a package with two launcher activities gets
        // two rows.
        List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);

        SQLiteDatabase sqLiteDatabase = db.getWritableDatabase();
        // All inserts commit together; if one throws, endTransaction runs without
        // setTransactionSuccessful and every insert is rolled back.
        sqLiteDatabase.beginTransaction();
        try {
            for (ResolveInfo info : apps) {
                Intent launchIntent = new Intent(Intent.ACTION_MAIN);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // The explicit component makes the stored intent start exactly this activity, not
                // any launcher of the package.
                launchIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                ContentValues values = new ContentValues();
                values.put("name", info.loadLabel(pm).toString());
                values.put("package", info.activityInfo.packageName);
                // Read back with Intent.parseUri(launchIntent, 0).
                values.put("launch_intent", launchIntent.toUri(0));
                sqLiteDatabase.insert("installed_apps", null, values);
            }
            sqLiteDatabase.setTransactionSuccessful();
        } finally {
            sqLiteDatabase.endTransaction();
        }
    }

    /**
     * @return the stored apps sorted by name, each as an app cell (type 1) whose action is the
     * package name.
     */
    public List<CellData> getInstalledApps(Context context) {
        List<CellData> apps = new ArrayList<>();
        // COLLATE NOCASE ignores case, so "apple" and "Apple" sort together before "banana".
        Cursor c = db.getWritableDatabase().query("installed_apps", new String[]{
                "name",
                "package",
                "launch_intent"}, null, null, null, null, "name COLLATE NOCASE");
        while (c.moveToNext()) {
            CellData cellData = new CellData();
            cellData.setType(1);
            cellData.setName(c.getString(0));
            // The package name goes in action, where AppsGridManager.loadIcon reads it to fetch
            // the app's icon.
            cellData.setAction(c.getString(1));
            cellData.setLaunchIntent(c.getString(2));
            apps.add(cellData);
        }
        c.close();
        return apps;
    }
}
