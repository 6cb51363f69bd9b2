package apps.ipsofacto.swiftopen.Database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.content.LocalBroadcastManager;

import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.FolderData;

import java.util.ArrayList;

/**
 * The cells of the grids (grid_cells), keyed by table (grid id), row and column. Table -1 holds the
 * border detectors' actions: row = detector id, column = action index.
 */
public class GridsDBAccess {

    public Context mContext;
    public DatabaseHelper db;
    public SQLiteDatabase sqLiteDatabase;

    public GridsDBAccess(Context context) {
        mContext = context.getApplicationContext();
        db = DatabaseHelper.getInstance(mContext);
    }

    /**
     * Lets a caller hand in an already open database, so nested access reuses it. Returns this for
     * chaining.
     */
    public GridsDBAccess setSqLiteDatabase(SQLiteDatabase db) {
        sqLiteDatabase = db;
        return this;
    }

    private SQLiteDatabase getSQLDB() {
        if (sqLiteDatabase == null || !sqLiteDatabase.isOpen()) {
            sqLiteDatabase = db.getWritableDatabase();
        }
        return sqLiteDatabase;
    }

    /**
     * Stores the detector's default action: a folder cell that opens the main grid (id 0).
     */
    public CellData getDefaultFolderForBD(int detectorId, int actionIndex, Context context) {
        FolderData folder = new FolderData();
        folder.setTable(-1);
        folder.setRow(detectorId);
        folder.setColumn(actionIndex);
        folder.setType(4);
        folder.setLaunchIntent(String.valueOf(0));
        folder.setName(StoreMapOfTables.getMapOfTables(context).get(0));
        updateCell(folder);
        return folder;
    }

    /**
     * @return the stored cell, a FolderData for a folder (type 4). A position with no stored cell
     * gives an empty cell (type 0) at that position.
     */
    public CellData getCellData(int table, int row, int column) {
        Cursor c = getSQLDB().query("grid_cells", new String[]{
                "type",
                "name",
                "launch_intent",
                "action",
                "icon",
                "folder_time",
                "all_grids"}, "table_id=? AND row_index=? AND column_index=?",
                new String[]{String.valueOf(table), String.valueOf(row), String.valueOf(column)},
                null, null, null);
        CellData cellData = new CellData();
        if (c.moveToFirst()) {
            if (c.getInt(0) == 4) {
                FolderData folder = new FolderData();
                folder.setTime(c.getInt(5));
                folder.setAllGrids(c.getInt(6) != 0);
                cellData = folder;
            }
            cellData.setType(c.getInt(0));
            cellData.setName(c.getString(1));
            cellData.setLaunchIntent(c.getString(2));
            cellData.setAction(c.getString(3));
            cellData.setIconByteArray(c.getBlob(4));
        }
        c.close();
        cellData.setTable(table);
        cellData.setRow(row);
        cellData.setColumn(column);
        return cellData;
    }

    /**
     * Writes the cell at its table, row and column, replacing the cell stored there.
     */
    public void updateCell(CellData cellData) {
        SQLiteDatabase db = getSQLDB();
        ContentValues values = new ContentValues();
        values.put("table_id", cellData.getTable());
        values.put("row_index", cellData.getRow());
        values.put("column_index", cellData.getColumn());
        values.put("type", cellData.getType());
        values.put("name", cellData.getName());
        values.put("launch_intent", cellData.getLaunchIntent());
        values.put("action", cellData.getAction());
        values.put("icon", cellData.getIconByteArray());
        if (cellData instanceof FolderData) {
            values.put("folder_time", ((FolderData) cellData).getTime());
            values.put("all_grids", ((FolderData) cellData).isAllGrids());
        } else {
            values.putNull("folder_time");
            values.putNull("all_grids");
        }
        String[] position = new String[]{String.valueOf(cellData.getTable()),
                String.valueOf(cellData.getRow()), String.valueOf(cellData.getColumn())};
        if (db.update("grid_cells", values, "table_id=? AND row_index=? AND column_index=?", position) == 0) {
            db.insert("grid_cells", null, values);
        }
    }

    /**
     * Mirrors each listed grid: the cell in column c moves to column columns-1-c. Then tells the
     * app through the local broadcast <package name>.swap_lr_finished.
     */
    public void swapLeftAndRight(ArrayList<Integer> gridIds, int rows, int columns) {
        SQLiteDatabase db = getSQLDB();
        db.beginTransaction();
        try {
            for (Integer gridId : gridIds) {
                db.execSQL("UPDATE grid_cells SET column_index = ? - column_index WHERE table_id = ? AND row_index >= 0 AND row_index < ? AND column_index >= 0 AND column_index < ?",
                        new Object[]{columns - 1, gridId, rows, columns});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(mContext.getPackageName() + ".swap_lr_finished"));
    }
}
