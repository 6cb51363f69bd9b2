/*
 * Stores border detector settings in the b_detector_table SQLite table and keeps a running
 * floating window in step with every change. Reads map each row onto a BorderDetectorData. Lookups
 * that find no rows insert a default portrait detector through initTable and then read again, so
 * callers get a detector back. Each update method first sends a Bundle message to
 * FloatingLauncherAndDetector if it is running, then writes only the columns that method owns. One
 * SQLiteDatabase is cached per instance, and setSqLiteDatabase lets several access objects share a
 * single connection.
 */
package apps.ipsofacto.swiftopen.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;

import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.Models.BorderDetectorActions;
import apps.ipsofacto.swiftopen.Models.BorderDetectorData;
import apps.ipsofacto.swiftopen.R;

import wei.mark.standout.StandOutWindow;

public class BorderDetectorsDBAccess {
    public static final long serialVersionUID = 0L;


    /**
     * Set to the application context, so messages sent to the floating window do not keep a
     * shorter-lived caller context.
     */
    public Context mContext;
    /**
     * Shared helper from DatabaseHelper.getInstance; it opens connections when sqLiteDatabase is
     * null or closed.
     */
    public DatabaseHelper db;
    /**
     * Cached connection reused by getSQLDB; it may be set from outside through setSqLiteDatabase.
     */
    public SQLiteDatabase sqLiteDatabase;
    public BorderDetectorsDBAccess(Context context) {
        mContext = context.getApplicationContext();
        db = DatabaseHelper.getInstance(context.getApplicationContext());
    }

    /**
     * Returns this so the call can be chained right after the constructor, as initTable does with
     * GridsDBAccess.
     */
    public BorderDetectorsDBAccess setSqLiteDatabase(SQLiteDatabase db) {
        sqLiteDatabase = db;
        return this;
    }

    /**
     * Reuses the cached connection and opens a new writable one from the helper only when none is
     * cached or the cached one was closed.
     */
    private SQLiteDatabase getSQLDB() {
        if (sqLiteDatabase == null || !sqLiteDatabase.isOpen()) {
            sqLiteDatabase = db.getWritableDatabase();
        }
        return sqLiteDatabase;
    }

    /**
     * Reports true both when the table had to be created here and when it exists but moveToFirst
     * finds no row. A missing table counts as empty and is created with the same column set that
     * the other queries read.
     */
    public boolean isDatabaseEmpty() {
        SQLiteDatabase db = this.db.getWritableDatabase();
        if (! isTableExists(db)) {
            Log.d("adfa", "db did not exist");
            db.execSQL("CREATE TABLE IF NOT EXISTS b_detector_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, is_enabled INTEGER, is_portrait INTEGER, border INTEGER, width INTEGER, length INTEGER, position INTEGER, action TEXT, appearance INTEGER, haptic INTEGER, bar_color INTEGER);");
            return true;
        }
        Cursor mCursor = db.rawQuery("SELECT * FROM b_detector_table", null);
        if (mCursor.moveToFirst()) {
            Log.d("adfa", "isEmpty, cursor size:" + mCursor.getCount());
            mCursor.close();
            Log.d("asfa", "detectors db not empty");
            return false;
        }
        Log.d("asfa", "detectors db yes empty");
        mCursor.close();
        return true;
    }

    /**
     * Looks the table name up in sqlite_master; any matching row means the table exists, and a
     * null cursor is treated as absent.
     */
    private boolean isTableExists(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'b_detector_table'", null);
        if(cursor!=null) {
            if(cursor.getCount()>0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * Called when creating a new border detector and when there are no detectors in the database
     * Initializes the detector's table with settings
     * @return the id of the inserted detector
     */
    private long initTable(boolean isPortrait, Context context) {
        Log.d("asfa", "init table");
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        BorderDetectorData bdData = new BorderDetectorData();
        bdData.setWidth(2);
        // Landscape values are scaled by width/height. For example, density 2 on a 1080x1920
        // display gives length 200*2*1080/1920 = 225 and position 125*2*1080/1920 = 140.625,
        // truncated to 140. Portrait gives 400 and 250.
        bdData.setLength((int)(isPortrait ? 200 * dm.density: 200 * dm.density * dm.widthPixels / dm.heightPixels));
        bdData.setPosition((int)(isPortrait ? 125 * dm.density: 125 * dm.density * dm.widthPixels / dm.heightPixels));
        bdData.setSide(isPortrait?2: 0);
        bdData.setPortrait(isPortrait);
        bdData.setHapticFeedback(1);
        bdData.setEnabled(true);
        bdData.setAppearance(3);
        bdData.setActions("1");
        bdData.setColor(ContextCompat.getColor(context, R.color.colorAppIcon));

        Log.d("asfa", "init table, set actions:" + bdData.getActions());

        // The row id from insert is narrowed to int, and it becomes both the detector id and the
        // key for its default folder below.
        int detectorId = (int) addBorderDetector(bdData);
        // Hands over this object's cached connection, so the grid access writes through the same
        // database handle. That handle may still be null if nothing has opened it yet.
        GridsDBAccess dbAccess = new GridsDBAccess(context).setSqLiteDatabase(this.sqLiteDatabase);
        dbAccess.getDefaultFolderForBD(detectorId, 0, context);
        return detectorId;
    }

    /**
     * @return the newly created border detector
     */
    public BorderDetectorData addNewDetector(boolean isPortrait, Context context) {
        Log.d("asfa", "addNewDetector");
        // Inserts a row with initTable's defaults and then reads it back, so the returned object
        // carries the id the database assigned.
        return getBorderDetector((int) initTable(isPortrait, context), context);
    }

    /**
     * Returns every detector keyed by its row id. An empty table is first filled with one default
     * portrait detector.
     */
    public SparseArray<BorderDetectorData> getBorderDetectors(Context ctx) {
        SparseArray<BorderDetectorData> detectors = new SparseArray<>();
        SQLiteDatabase db = getSQLDB();
        Cursor c = db.query("b_detector_table", new String[]{
                "_id",
                "is_portrait",
                "border",
                "width",
                "length",
                "position",
                "action",
                "appearance",
                "haptic",
                "is_enabled",
                "bar_color"}, null, null, null, null, null, null);
        // After initTable inserts a row, the recursive call finds it and stops. If the insert
        // failed, the table would stay empty and the recursion would not end.
        if (c.getCount() == 0) {
            initTable(true, ctx);
            c.close();
            return getBorderDetectors(ctx);
        }
        while (c.moveToNext()) {
            BorderDetectorData bdData = new BorderDetectorData();
            // Cursor indices follow the column array above: 0 is _id and 10 is bar_color. Adding
            // or reordering a column means updating these indices too.
            bdData.setId(c.getInt(0));
            // Booleans are stored as integers, so any non-zero value reads as true.
            bdData.setPortrait(c.getInt(1)!=0);
            bdData.setSide(c.getInt(2));
            bdData.setWidth(c.getInt(3));
            bdData.setLength(c.getInt(4));
            bdData.setPosition(c.getInt(5));
            bdData.setActions(c.getString(6));
            bdData.setAppearance(c.getInt(7));
            bdData.setHapticFeedback(c.getInt(8));
            bdData.setEnabled(c.getInt(9)!=0);
            bdData.setColor(c.getInt(10));

            Log.d("enfa", "getBD, en:" + bdData.isEnabled());
            detectors.put(bdData.getId(), bdData);
        }
        c.close();
        return detectors;
    }

    /**
     * Only the row count of the is_enabled = 1 filter is used; the selected columns are never
     * read.
     */
    public int getNumberEnabledDetectors() {
        SQLiteDatabase db = getSQLDB();
        Cursor c = db.query("b_detector_table", new String[]{
                        "_id",
                        "is_portrait",
                        "border",
                        "width",
                        "length",
                        "position",
                        "action",
                        "appearance",
                        "haptic"}, "is_enabled" + "=" + "?" , new String[] {String.valueOf(1)},
                null, null, null, null);

        int size = c.getCount();
        c.close();
        return size;
    }

    /**
     * Unlike getBorderDetectors, this query leaves out is_enabled, so bar_color moves to index 9.
     */
    public SparseArray<BorderDetectorData> getEnabledBorderDetectors(Context ctx) {
        SparseArray<BorderDetectorData> detectors = new SparseArray<>();
        SQLiteDatabase db = getSQLDB();
        Cursor c = db.query("b_detector_table", new String[]{
                "_id",
                "is_portrait",
                "border",
                "width",
                "length",
                "position",
                "action",
                "appearance",
                "haptic",
                "bar_color"}, "is_enabled" + "=" + "?" , new String[] {String.valueOf(1)},
                null, null, null, null);
        // When no detector is enabled, a default enabled detector is inserted and the full list
        // from getBorderDetectors is returned, which also includes any disabled rows.
        if (c.getCount() == 0) {
            initTable(true, ctx);
            c.close();
            return getBorderDetectors(ctx);
        }
        while (c.moveToNext()) {
            BorderDetectorData bdData = new BorderDetectorData();
            bdData.setId(c.getInt(0));
            bdData.setPortrait(c.getInt(1)!=0);
            bdData.setSide(c.getInt(2));
            bdData.setWidth(c.getInt(3));
            bdData.setLength(c.getInt(4));
            bdData.setPosition(c.getInt(5));
            bdData.setActions(c.getString(6));
            bdData.setAppearance(c.getInt(7));
            bdData.setHapticFeedback(c.getInt(8));
            // Set directly because the is_enabled = 1 filter guarantees it for every row here.
            bdData.setEnabled(true);
            bdData.setColor(c.getInt(9));
            detectors.put(bdData.getId(), bdData);
        }
        c.close();
        return detectors;
    }

    /**
     * Reads one row by _id using the same column layout and indices as getBorderDetectors.
     */
    public BorderDetectorData getBorderDetector(int id, Context context) {
        SQLiteDatabase db = this.db.getWritableDatabase();
        Cursor c = db.query("b_detector_table", new String[]{
                "_id",
                "is_portrait",
                "border",
                "width",
                "length",
                "position",
                "action",
                "appearance",
                "haptic",
                "is_enabled",
                "bar_color"}, "_id" + "=?" , new String[] {String.valueOf(id)},
                null, null, null, null);
        // A missing id triggers insertion of a default detector, which is read in its place.
        if (c.getCount() == 0) {
            c.close();
            return getBorderDetector((int) initTable(true, context), context);
        }
        c.moveToFirst();
        BorderDetectorData bdData = new BorderDetectorData();
        bdData.setId(c.getInt(0));
        bdData.setPortrait(c.getInt(1)!=0);
        bdData.setSide(c.getInt(2));
        bdData.setWidth(c.getInt(3));
        bdData.setLength(c.getInt(4));
        bdData.setPosition(c.getInt(5));
        bdData.setActions(c.getString(6));
        bdData.setAppearance(c.getInt(7));
        bdData.setHapticFeedback(c.getInt(8));
        bdData.setEnabled(c.getInt(9)!=0);
        bdData.setColor(c.getInt(10));

        c.close();
        return bdData;
    }

    /**
     * Reads is_portrait from the first row matched for the id. Unlike the other single-id reads,
     * it has no branch for an id with no row.
     */
    public boolean isBorderDetectorPortrait(int id) {
        SQLiteDatabase db = this.db.getWritableDatabase();
        Cursor c = db.query("b_detector_table", new String[]{
                "is_portrait"}, "_id" + "=?",
                new String[]{ String.valueOf(id) }, null, null, null, null);

        c.moveToFirst();
        boolean isPortrait = c.getInt(0)!=0;
        c.close();
        return isPortrait;
    }

    /**
     * A missing id inserts a default detector and returns that detector's action string. The id
     * logged below is the one that was requested.
     */
    public String getBorderDetectorActions(int id, Context context) {
        SQLiteDatabase db = this.db.getWritableDatabase();
        Cursor c = db.query("b_detector_table", new String[]{
                "action"}, "_id" + "=?",
                new String[]{ String.valueOf(id) }, null, null, null, null);
        if (c.getCount() == 0) {
            c.close();
            return getBorderDetectorActions((int) initTable(true, context), context);
        }
        c.moveToFirst();
        String actions = c.getString(0);
        c.close();
        Log.d("dbaccess", "getBDActions id:" + id + " action:" + actions);
        return actions;
    }


    /**
     * Adds a new border detector to the database and the border detector table
     * @return the row id of the inserted detector
     */
    public long addBorderDetector(BorderDetectorData data) {
        Log.d("bddbfa", "add border detector!");
        Log.d("asfa", "add border detector");
        SQLiteDatabase db = getSQLDB();
        Log.d("asfa", "add bd action:" + data.getActions());
        ContentValues values = new ContentValues();
        values.put("is_portrait", data.isPortrait());
        values.put("is_enabled", data.isEnabled());
        values.put("border", data.getSide());
        values.put("width", data.getWidth());
        values.put("length", data.getLength());
        values.put("position", data.getPosition());
        values.put("action", data.getActions());
        values.put("appearance", data.getAppearance());
        values.put("haptic", data.getHapticFeedback());
        values.put("bar_color", data.getColor());
        return db.insert("b_detector_table", null, values);
    }

    /**
     * The live window is sent only id, width, appearance and haptic with message code 7. The
     * database write also stores is_portrait, is_enabled and action. Side, length, position and
     * color are not touched here; they have their own update methods.
     */
    public void updateBorderDetector(BorderDetectorData newData) {
        // Sent only while the floating window is running; otherwise the next database read picks
        // up the change.
        if (FloatingLauncherAndDetector.isRunning) {
            Bundle b = new Bundle();
            b.putInt("id", newData.getId());
            b.putInt("width", newData.getWidth());
            b.putInt("appearance", newData.getAppearance());
            b.putInt("haptic", newData.getHapticFeedback());
            FloatingLauncherAndDetector.sendData(mContext, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID,
                    7, b, null, StandOutWindow.DISREGARD_ID);
        }
        SQLiteDatabase db = getSQLDB();
            Log.d("defa", "update. appear:" + newData.getAppearance());
        ContentValues values = new ContentValues();
        values.put("is_portrait", newData.isPortrait());
        values.put("is_enabled", newData.isEnabled());
        values.put("width", newData.getWidth());
        values.put("action", newData.getActions());
        values.put("appearance", newData.getAppearance());
        values.put("haptic", newData.getHapticFeedback());
        db.update("b_detector_table", values, "_id" + "=?",  new String[]{String.valueOf(newData.getId())});
    }

    /**
     * Changes only bar_color, and sends the new color to a running window with message code 10.
     */
    public void updateBorderDetectorColor(BorderDetectorData newData) {
        if (FloatingLauncherAndDetector.isRunning) {
            Bundle b = new Bundle();
            b.putInt("id", newData.getId());
            b.putInt("color", newData.getColor());
            FloatingLauncherAndDetector.sendData(mContext, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID,
                    10, b, null, StandOutWindow.DISREGARD_ID);
        }
        SQLiteDatabase db = getSQLDB();
        Log.d("defa", "update. appear:" + newData.getAppearance());
        ContentValues values = new ContentValues();
        values.put("bar_color", newData.getColor());
        db.update("b_detector_table", values, "_id" + "=?",  new String[]{String.valueOf(newData.getId())});
    }

    /**
     * Changes only border, length and position, which are sent together to a running window with
     * message code 8.
     */
    public void updateDetectorLocation(BorderDetectorData newData) {
        if (FloatingLauncherAndDetector.isRunning) {
            Bundle b = new Bundle();
            b.putInt("id", newData.getId());
            b.putInt("side", newData.getSide());
            b.putInt("length", newData.getLength());
            b.putInt("position", newData.getPosition());
            FloatingLauncherAndDetector.sendData(mContext, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID,
                    8, b, null, StandOutWindow.DISREGARD_ID);
        }
        SQLiteDatabase db = getSQLDB();
            Log.d("defa", "update. appear:" + newData.getAppearance());
        ContentValues values = new ContentValues();
        values.put("border", newData.getSide());
        values.put("length", newData.getLength());
        values.put("position", newData.getPosition());
        db.update("b_detector_table", values, "_id" + "=?",  new String[]{String.valueOf(newData.getId())});
    }

    /**
     * Serializing once means the string sent with message code 9 is the same string stored in the
     * action column.
     */
    public void updateBorderDetectorActions(BorderDetectorActions actions, int borderDetectorID) {
        String actionsStr = actions.serialize();

        if (FloatingLauncherAndDetector.isRunning) {
            Bundle b = new Bundle();
            b.putInt("id", borderDetectorID);
            b.putString("actions", actionsStr);
            FloatingLauncherAndDetector.sendData(mContext, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID,
                    9, b, null, StandOutWindow.DISREGARD_ID);
        }
        SQLiteDatabase db = getSQLDB();
        ContentValues values = new ContentValues();
        values.put("action", actionsStr);
        db.update("b_detector_table", values, "_id" + "=?", new String[]{String.valueOf(borderDetectorID)});
    }

    /**
     * The message code depends on the new state: 11 when enabling and 12 when disabling. The
     * column is written as an explicit 1 or 0 to match the is_enabled = 1 filters.
     */
    public void updateBorderDetectorEnabled(boolean isEnabled, int id) {
        if (FloatingLauncherAndDetector.isRunning) {
            Bundle b = new Bundle();
            b.putInt("id", id);
            FloatingLauncherAndDetector.sendData(mContext, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID,
                    isEnabled? 11 : 12, b, null, StandOutWindow.DISREGARD_ID);
        }
        SQLiteDatabase db = getSQLDB();
        ContentValues values = new ContentValues();
        values.put("is_enabled", isEnabled?1:0);
        db.update("b_detector_table", values, "_id" + "=?", new String[]{String.valueOf(id)});
    }


    /**
     * Before the row is removed, a running window is sent message code 12, the same code used when
     * a detector is disabled. Deleting the last row makes the next getBorderDetectors call insert
     * a default detector.
     */
    public void deleteBorderDetector(int id) {
        if (FloatingLauncherAndDetector.isRunning) {
            Bundle b = new Bundle();
            b.putInt("id", id);
            FloatingLauncherAndDetector.sendData(mContext, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID,
                    12, b, null, StandOutWindow.DISREGARD_ID);
        }
        SQLiteDatabase db = getSQLDB();
        db.delete("b_detector_table",
                "_id"
                        + " = ?",
                new String[]{String.valueOf(id)});
    }
}
