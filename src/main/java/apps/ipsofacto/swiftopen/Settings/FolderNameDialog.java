package apps.ipsofacto.swiftopen.Settings;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.EditText;

import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;
import apps.ipsofacto.swiftopen.R;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Names a new grid (the editor's "Add grid"). Saving ($1) adds the grid and opens the editor on
 * it; cancelling ($2) closes.
 */
public class FolderNameDialog {

    final Context mContext;
    final EditText nameET;

    public FolderNameDialog(Context context) {
        mContext = context;
        MaterialDialog dialog = new MaterialDialog.Builder(context).title(R.string.grid_name_title)
                .customView(R.layout.dialog_folder_name, true).positiveText(R.string.grid_save).negativeText(R.string.grid_cancel)
                .autoDismiss(false).onPositive(new FolderNameDialog$1(this)).onNegative(new FolderNameDialog$2(this)).build();
        nameET = dialog.getCustomView().findViewById(R.id.folderNameET);
        nameET.setOnFocusChangeListener(new FolderNameDialog$3(this, dialog));
        dialog.show();
        nameET.requestFocus();
    }

    /** Adds the grid named in the box (nothing while it is empty) and opens the editor on it. */
    static void addGrid(FolderNameDialog nameDialog, MaterialDialog dialog) {
        String name = nameDialog.nameET.getText().toString().trim();
        if (name.isEmpty()) {
            return;
        }
        int id = StoreMapOfTables.putGenericTableWithName(nameDialog.mContext, name);
        new Handler().postDelayed(new FolderNameDialog$4(nameDialog, dialog), 150);
        nameDialog.mContext.startActivity(new Intent(nameDialog.mContext, GridsConfigTabsActivity.class).putExtra("id", id)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    static void dismissLater(FolderNameDialog nameDialog, MaterialDialog dialog) {
        new Handler().postDelayed(new FolderNameDialog$5(nameDialog, dialog), 150);
    }
}
