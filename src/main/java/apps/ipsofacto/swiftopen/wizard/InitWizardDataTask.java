/*
 * Rebuilds the wizard's starting data from scratch. It wipes the cells database and the stored
 * table map, saves a 3-by-4 grid size in the default shared preferences, and registers four named
 * tables. It then makes sure a border detector exists and places it on the side the user picked.
 * Next it has the activity build its drawables, tables and settings, and mirrors tables 1 to 4
 * when the left side was picked. It finishes by closing the progress dialog and opening the
 * confirmation. Side choice, context and dialogs are all read from the activity's fields, and the
 * task writes isLeft back into that activity.
 */
package apps.ipsofacto.swiftopen.wizard;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.Database.DatabaseHelper;
import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;
import apps.ipsofacto.swiftopen.Models.BorderDetectorData;
import apps.ipsofacto.swiftopen.R;

import java.util.ArrayList;

public class InitWizardDataTask implements Runnable {
    public final WizardBDActivity activity;

    public InitWizardDataTask(WizardBDActivity activity) {
        this.activity = activity;
    }

    public void run() {
        BorderDetectorData detector;
        DatabaseHelper.getInstance(this.activity.mContext).deleteCellsDatabase();
        StoreMapOfTables.deleteMap(this.activity.mContext);
        // isLeft ends up true unless the right radio button is checked.
        this.activity.isLeft = false;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.activity.mContext);
        SharedPreferences.Editor editor = settings.edit();
        if (!this.activity.rightRB.isChecked()) {
            this.activity.isLeft = true;
        }
        // This 3-column by 4-row grid must match the ROWS and COLUMNS passed to swapLeftAndRight
        // below.
        editor.putString("numberOfColumns", "3");
        editor.putString("numberOfRows", "4");
        editor.apply();
        StoreMapOfTables.putGenericTableWithName(this.activity.mContext, this.activity.getResources().getString(R.string.communication_table));
        StoreMapOfTables.putGenericTableWithName(this.activity.mContext, this.activity.getResources().getString(R.string.settings_table));
        StoreMapOfTables.putGenericTableWithName(this.activity.mContext, this.activity.getResources().getString(R.string.border_detectors_table));
        StoreMapOfTables.putGenericTableWithName(this.activity.mContext, this.activity.getResources().getString(R.string.selection_detectors_table));
        BorderDetectorsDBAccess db = new BorderDetectorsDBAccess(this.activity.mContext);
        // On a first run a new detector is created. Otherwise the detector with id 1 is reused.
        if (db.isDatabaseEmpty()) {
            Log.d("asfa", "wizard detectors db empty");
            detector = db.addNewDetector(true, this.activity.mContext);
        } else {
            Log.d("asfa", "detectors db NOT empty");
            detector = db.getBorderDetector(1, this.activity.mContext);
        }
        // Side is coded as 0 for left and 2 for right, and updateDetectorLocation then stores it.
        int side = this.activity.isLeft ? 0 : 2;
        detector.setSide(side);
        db.updateDetectorLocation(detector);
        // This check only logs whether the cell is a folder and changes no data.
        if (new GridsDBAccess(this.activity.mContext).getCellData(-1, detector.getId(), 0).getType() != WizardBDActivity.TYPE_FOLDER) {
            Log.d("asfa", "NOT FOLDER");
        } else {
            Log.d("asfa", "YES FOLDER, det ID:" + detector.getId());
        }
        this.activity.createDrawables();
        this.activity.createTables();
        this.activity.createSettings();
        this.activity.hideSideChoice();
        // Mirror the default grids when the detector sits on the left edge
        if (this.activity.isLeft) {
            ArrayList<Integer> tables = new ArrayList<>();
            tables.add(1);
            tables.add(2);
            tables.add(3);
            tables.add(4);
            new GridsDBAccess(this.activity.mContext).swapLeftAndRight(tables, WizardBDActivity.ROWS, WizardBDActivity.COLUMNS);
        }
        this.activity.progressDialog.dismiss();
        this.activity.confirmDialog();
    }
}
