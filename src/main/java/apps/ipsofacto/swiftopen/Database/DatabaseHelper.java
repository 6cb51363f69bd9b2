package apps.ipsofacto.swiftopen.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one SQLite database: the launchable apps (installed_apps), the border detectors
 * (b_detector_table) and the cells of every grid (grid_cells). A cell is keyed by table, row and
 * column; table -1 holds the border detectors' actions (row = detector id, column = action index).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "swiftopen.db";
    static final int DATABASE_VERSION = 1;

    static DatabaseHelper sInstance;

    final Context mContext;

    public static synchronized DatabaseHelper getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // One helper per application, so every caller shares the same open database. Only the
        // application context is kept, so no Activity is held alive.
        if (sInstance == null || sInstance.mContext != appContext) {
            if (sInstance != null) {
                sInstance.close();
            }
            sInstance = new DatabaseHelper(appContext);
        }
        return sInstance;
    }

    private DatabaseHelper(Context appContext) {
        super(appContext, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = appContext;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS installed_apps (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, package TEXT, launch_intent TEXT);");
        db.execSQL("CREATE TABLE IF NOT EXISTS b_detector_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, is_enabled INTEGER, is_portrait INTEGER, border INTEGER, width INTEGER, length INTEGER, position INTEGER, action TEXT, appearance INTEGER, haptic INTEGER, bar_color INTEGER);");
        // Type is kept as the code sets it (1 app, 4 folder, ...). For a folder the linked grid id
        // is the launch intent; folder_time (ms) and all_grids belong to folders only.
        db.execSQL("CREATE TABLE IF NOT EXISTS grid_cells (_id INTEGER PRIMARY KEY AUTOINCREMENT, table_id INTEGER, row_index INTEGER, column_index INTEGER, type INTEGER, name TEXT, launch_intent TEXT, action TEXT, icon BLOB, folder_time INTEGER, all_grids INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * Opens the database, so the tables are created on the first start.
     */
    public SQLiteDatabase callDatabase() {
        return getWritableDatabase();
    }

    /**
     * Deletes the cells of every grid. The border detectors' actions (table -1) stay, because the
     * detectors themselves are kept.
     */
    public void deleteCellsDatabase() {
        getWritableDatabase().delete("grid_cells", "table_id <> ?", new String[]{String.valueOf(-1)});
    }
}
