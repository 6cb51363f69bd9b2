/*
 * Runs the first-run set-up after the user picks a screen side. confirm may first ask for usage
 * access, and then startInit shows a progress dialog that cannot be cancelled and starts
 * InitWizardDataTask on a thread named "wizard". The package-private steps below are for that
 * set-up work: createDrawables fills the icon arrays, which cell() and folder() copy into cells,
 * so it has to run before createTables and createSettings. hideSideChoice and confirmDialog post
 * their UI work with runOnUiThread, so a background thread can call them. When the activity is
 * launched with the "from_permissions" extra, the saved side is restored and set-up starts at
 * once.
 */
package apps.ipsofacto.swiftopen.wizard;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;

import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.Database.InstalledAppsDBAccess;
import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;
import apps.ipsofacto.swiftopen.Models.BorderDetectorData;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.FolderData;
import apps.ipsofacto.swiftopen.utils.ImageUtils;
import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.SettingsUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The first-run wizard: the user picks the screen side of the border detector; InitWizardDataTask then
 * makes the four default grids (4 rows, 3 columns, filled from the edge's column inwards) and the
 * detector opens the first of them. The grids are laid out for the right side and mirrored for the left.
 */
public class WizardBDActivity extends AppCompatActivity {

    /**
     * Each grid has 4 x 3 = 12 cells, and place turns a running index 0..11 into a row and column
     * from these two values.
     */
    static final int ROWS = 4, COLUMNS = 3;
    /**
     * Type codes stored in each CellData. The tests use the same codes: 3 for quick actions, 4 for
     * folders and 5 for toggles.
     */
    static final int TYPE_ACTION = 3, TYPE_FOLDER = 4, TYPE_TOGGLE = 5;
    /**
     * Placed in this order, so a tag's index is its cell index. R.array.wizard_toggle_names must
     * have at least this many entries, or createTables goes past the end of that array.
     */
    static final String[] TOGGLES = {"wifi", "torch", "autorotate", "bluetooth"};
    /**
     * Six actions take indices 0..5: the right column's four rows, then rows 0 and 1 of the middle
     * column.
     */
    static final String[] ACTIONS = {"home", "recent_app", "altab", "app_drawer", "recent_call", "folder_back"};

    Context mContext;
    CompoundButton leftRB, rightRB;
    /**
     * Read by confirmDialog to pick the done message, and passed on to ShowcaseActivity.
     */
    boolean isLeft;
    MaterialDialog progressDialog;
    View sideChoice;
    /**
     * Bitmaps already encoded by ImageUtils.bitmapToByteArray. The same array goes into every cell
     * of that kind.
     */
    byte[] folderIcon, toggleIcon, actionIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard_bd);
        mContext = this;
        leftRB = findViewById(R.id.wizard_left);
        rightRB = findViewById(R.id.wizard_right);
        sideChoice = findViewById(R.id.wizard_side_choice);
        findViewById(R.id.wizard_confirm).setOnClickListener(v -> confirm());
        // -1 means a normal launch. 0 restores the left side, and any other value restores the
        // right side.
        int side = getIntent().getIntExtra("from_permissions", -1);
        if (side != -1) {
            (side == 0 ? leftRB : rightRB).setChecked(true);
            startInit();
        }
    }

    /** Asks for usage access first (for the recent apps) while it is missing, then sets everything up. */
    void confirm() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // Any mode other than MODE_ALLOWED counts as missing access. The dialog also needs Prefs
        // to allow it, and otherwise set-up goes straight on.
        if (appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), getPackageName())
                != AppOpsManager.MODE_ALLOWED && Prefs.isShowUsageDialog(this)) {
            // cancelable(false) makes the user pick a button. The positive one goes to the usage
            // settings through WizardBDActivity$12, and the negative one sets up without usage
            // access.
            new MaterialDialog.Builder(this).title(R.string.usage_dialog_title).content(R.string.usage_dialog_message)
                    .positiveText(R.string.permission_first_positive_button).negativeText(R.string.usage_dialog_negative_button)
                    .cancelable(false).onPositive(new WizardBDActivity$12(this)).onNegative((dialog, which) -> startInit()).show();
        } else {
            startInit();
        }
    }

    /**
     * Called from confirm, from the dialog's negative button, and from onCreate after the
     * permission screen.
     */
    void startInit() {
        // progress(true, 0) makes the dialog indeterminate, and with cancelable(false) it stays up
        // while the grids are built.
        progressDialog = new MaterialDialog.Builder(this).content(R.string.wizard_progress).progress(true, 0)
                .cancelable(false).show();
        // The database and package-manager work runs off the main thread. Results reach the screen
        // only through the runOnUiThread calls in hideSideChoice and confirmDialog.
        new Thread(new InitWizardDataTask(this), "wizard").start();
    }

    /** The icons of the wizard's folder, toggle and action cells. */
    void createDrawables() {
        // Each wizard drawable is drawn to a bitmap and encoded once, so every cell of that kind
        // stores the same bytes.
        folderIcon = ImageUtils.bitmapToByteArray(ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.wizard_folder)));
        toggleIcon = ImageUtils.bitmapToByteArray(ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.wizard_toggle)));
        actionIcon = ImageUtils.bitmapToByteArray(ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.wizard_action)));
    }

    /**
     * Fills the grids by their names: communication apps (phone, messages, e-mail, browser, camera,
     * contacts), the toggles, the quick actions, and folders to those three in the detector's grid.
     */
    void createTables() {
        // One database access object is shared by every place call below.
        GridsDBAccess grids = new GridsDBAccess(this);
        // gridId gives 0 for a name that is not in the table map, so in that case these cells
        // would be written to grid 0.
        int communication = gridId(R.string.communication_table), settings = gridId(R.string.settings_table);
        int detectorGrid = gridId(R.string.border_detectors_table), actions = gridId(R.string.selection_detectors_table);

        // The smsto: and mailto: URIs have no recipient, so they only serve to find the apps that
        // handle those schemes.
        Intent[] communicationIntents = {new Intent(Intent.ACTION_DIAL), new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")),
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), new Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE), new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI)};
        // The LinkedHashSet keeps the order of the queries and drops repeats. For example, an app
        // that handles both dialing and contacts is placed once, at the dialing position.
        Set<String> packages = new LinkedHashSet<>();
        for (Intent intent : communicationIntents) {
            // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT.
            for (ResolveInfo info : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        // A package is placed only when an installed-app entry has it as its getAction() value.
        // Packages with no such entry are skipped.
        List<CellData> apps = new InstalledAppsDBAccess(this).getInstalledApps(this);
        int index = 0;
        for (String pkg : packages) {
            for (CellData app : apps) {
                // The cap of 12 keeps place within the grid. break stops after the first matching
                // entry, so each package fills one cell.
                if (pkg.equals(app.getAction()) && index < ROWS * COLUMNS) {
                    place(grids, app, communication, index++);
                    break;
                }
            }
        }
        // This array must follow the order of TOGGLES, because both are read with the same index
        // i.
        String[] toggleNames = getResources().getStringArray(R.array.wizard_toggle_names);
        for (int i = 0; i < TOGGLES.length; i++) {
            // The launch intent holds the toggle's numeric code as text, and the action holds its
            // tag.
            place(grids, cell(TYPE_TOGGLE, toggleNames[i], String.valueOf(SettingsUtils.getIntForToggleTag(TOGGLES[i])), TOGGLES[i], toggleIcon), settings, i);
        }
        String[] actionNames = getResources().getStringArray(R.array.wizard_action_names);
        for (int i = 0; i < ACTIONS.length; i++) {
            place(grids, cell(TYPE_ACTION, actionNames[i], String.valueOf(SettingsUtils.getIntForSwiftActionTag(ACTIONS[i])), ACTIONS[i], actionIcon), actions, i);
        }
        // Three folders at indices 0..2 of the detector grid, so they take rows 0..2 of the right
        // column.
        int[] folders = {communication, settings, actions};
        for (int i = 0; i < folders.length; i++) {
            place(grids, folder(folders[i]), detectorGrid, i);
        }
    }

    /** Each detector's first action opens the detector grid. */
    void createSettings() {
        // The detectors are read once. valueAt walks the SparseArray in order of its keys.
        SparseArray<BorderDetectorData> detectors = new BorderDetectorsDBAccess(this).getBorderDetectors(this);
        for (int i = 0; i < detectors.size(); i++) {
            // A new folder for each detector, because the fields set below differ for each one.
            CellData action = folder(gridId(R.string.border_detectors_table));
            // Table -1 marks a detector's action list: the row is the detector id and column 0 is
            // its first action. The tests store detector actions the same way.
            action.setTable(-1);
            action.setRow(detectors.valueAt(i).getId());
            action.setColumn(0);
            new GridsDBAccess(this).updateCell(action);
        }
    }

    /** The side choice goes away once the grids are made. */
    void hideSideChoice() {
        // Posted to the UI thread because the set-up thread calls it.
        runOnUiThread(() -> sideChoice.setVisibility(View.GONE));
    }

    /** Tells where the detector is; going on starts the showcase. */
    void confirmDialog() {
        runOnUiThread(() -> new MaterialDialog.Builder(this).title(R.string.wizard_done_title)
                .content(isLeft ? R.string.wizard_done_left : R.string.wizard_done_right)
                .positiveText(R.string.wizard_done_positive).cancelable(false)
                .onPositive((dialog, which) -> {
                    // The side goes on to the showcase. finish takes the wizard off the back
                    // stack, so Back does not return to it.
                    startActivity(new Intent(this, ShowcaseActivity.class).putExtra("isLeft", isLeft));
                    finish();
                }).show());
    }

    /**
     * Shortcut that uses this activity as the Context.
     */
    int gridId(int name) {
        return gridId(this, name);
    }

    /** The id of the grid with this name (0 when there is none). */
    static int gridId(Context context, int name) {
        // A linear scan that compares each grid's name with the resource string. If two grids have
        // the same name, the first one in the map's iteration order wins.
        for (Map.Entry<Integer, String> grid : StoreMapOfTables.getMapOfTables(context).entrySet()) {
            if (grid.getValue().equals(context.getString(name))) {
                return grid.getKey();
            }
        }
        return 0;
    }

    /**
     * Builds a cell without table, row or column, because place sets those.
     */
    CellData cell(int type, String name, String launchIntent, String action, byte[] icon) {
        CellData cell = new CellData();
        cell.setType(type);
        cell.setName(name);
        cell.setLaunchIntent(launchIntent);
        cell.setAction(action);
        cell.setIconByteArray(icon);
        return cell;
    }

    /**
     * A folder cell whose launch intent is the target grid's id as text, which is how a folder
     * points at the grid it opens.
     */
    CellData folder(int grid) {
        FolderData folder = new FolderData();
        folder.setType(TYPE_FOLDER);
        // The name is null when this id is not in the table map.
        folder.setName(StoreMapOfTables.getMapOfTables(this).get(grid));
        folder.setLaunchIntent(String.valueOf(grid));
        folder.setIconByteArray(folderIcon);
        return folder;
    }

    /** The index-th cell of a grid: the edge's column (the right one) top to bottom, then inwards. */
    static void place(GridsDBAccess grids, CellData cell, int grid, int index) {
        // Example: index 5 gives row 5 % 4 = 1 and column 3 - 1 - 5 / 4 = 1. Index 0 gives (0, 2),
        // and index 11 gives (3, 0). Index 12 or more would give a negative column, which is why
        // createTables keeps every index under 12.
        cell.setTable(grid);
        cell.setRow(index % ROWS);
        cell.setColumn(COLUMNS - 1 - index / ROWS);
        grids.updateCell(cell);
    }
}
