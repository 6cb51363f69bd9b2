package apps.ipsofacto.swiftopen.Settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import apps.ipsofacto.swiftopen.Database.DatabaseHelper;
import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;
import apps.ipsofacto.swiftopen.R;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks whether to delete the grid of the "id" argument; yes (DeleteGridCallback) removes the grid,
 * its cells and the folders that open it, and the editor opens again on the main grid.
 */
public class DeleteGridDialogFragment extends DialogFragment {

    static DeleteGridDialogFragment newInstance(int gridId, String name) {
        DeleteGridDialogFragment fragment = new DeleteGridDialogFragment();
        Bundle args = new Bundle();
        args.putInt("id", gridId);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity()).title(R.string.grid_delete_title)
                .content(getString(R.string.grid_delete_text, getArguments().getString("name")))
                .positiveText(R.string.grid_yes).negativeText(R.string.grid_no)
                .callback(new DeleteGridCallback(this)).build();
    }

    void deleteGrid() {
        Context context = getActivity();
        int gridId = getArguments().getInt("id");
        HashMap<Integer, String> grids = StoreMapOfTables.getMapOfTables(context);
        grids.remove(gridId);
        StoreMapOfTables.deleteMap(context);
        for (Map.Entry<Integer, String> grid : grids.entrySet()) {
            StoreMapOfTables.putTable(grid.getKey(), grid.getValue(), context);
        }
        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
        db.delete("grid_cells", "table_id=?", new String[]{String.valueOf(gridId)});
        // The folders that open it, in the other grids and among the detectors' actions (table -1),
        // are emptied, so none opens the next grid that takes its id.
        db.delete("grid_cells", "type=4 AND launch_intent=?", new String[]{String.valueOf(gridId)});
        // The launcher builds its grids and detectors again (code 13).
        GridConfigFragment.sendToLauncher(context, 13, null);
        startActivity(new Intent(context, GridsConfigTabsActivity.class).putExtra("id", 0).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
