/*
 * Lays out one editing page per stored grid in a ViewPager, and gridIds (sorted ids) and gridNames
 * (id to name) are shared by the pager adapter, the menu and the delete dialog. onCreate picks the
 * starting page from the "id" extra and then shows at most one first-run prompt. Permission checks
 * scan every cell of a grid through missingPermissions and missingPermission, which give the
 * markers USAGE or MODIFY for grants made on a settings screen and manifest permission names for
 * runtime grants. askPermission then handles one kind of grant per call. Mirroring runs on a
 * worker thread with a copy of the ids and sets swapping, which onDestroy reads.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * The grid editor: one page (GridConfigFragment) per grid, in the order of the grid ids, opened on
 * the grid of the "id" extra. With the "permission" extra it asks for what the grid's cells need.
 * The menu adds, deletes and mirrors grids and starts selecting cells.
 */
public class GridsConfigTabsActivity extends AppCompatActivity {

    /**
     * Request code passed to GridsConfigTabsActivity$6 together with the array of missing runtime
     * permission names; any result handling has to compare against this same value.
     */
    static final int PERMISSION_CODE = 7;
    /** Markers that missingPermission gives for usage access and for modifying system settings. */
    static final String USAGE = "usage";
    static final String MODIFY = "modify";

    Context mContext;
    BroadcastReceiver swapLRReceiver;
    ViewPager pager;
    View trash;
    /**
     * Grid ids in ascending order. Pager position i shows gridIds.get(i), and its tab title is
     * gridNames.get(gridIds.get(i)).
     */
    ArrayList<Integer> gridIds;
    /**
     * Every id in gridIds is a key here, because gridIds is built from this map's keys in
     * onCreate.
     */
    HashMap<Integer, String> gridNames;
    FragmentStatePagerAdapter adapter;
    /** Set once a permission prompt was considered, so the first page does not ask again. */
    boolean askedPermission;
    /** Set while the grids are mirrored; $3 finishes this editor once they are. */
    boolean swapping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the views inflated
        // below use it.
        ThemeUtils.onActivityCreateSetTheme(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_grids_config_tabs);
        // The receiver is only built here; onDestroy unregisters it from LocalBroadcastManager on
        // every destroy.
        swapLRReceiver = new GridsConfigTabsActivity$3(this);
        trash = findViewById(R.id.trash);
        gridNames = StoreMapOfTables.getMapOfTables(this);
        gridIds = new ArrayList<>(gridNames.keySet());
        // Sorting fixes the page order whatever order the map gives its keys: for ids {5, 0, 2}
        // the pages are 0, 2, 5.
        Collections.sort(gridIds);
        pager = findViewById(R.id.pager);
        adapter = new GridsPagerAdapter();
        pager.setAdapter(adapter);
        // indexOf returns -1 when the requested id is not a stored grid, and 0 for the first grid;
        // both leave the pager on its default first page, so only a positive index moves it.
        // Example: ids [0, 2, 5] with extra id 5 gives page 2.
        int page = gridIds.indexOf(getIntent().getIntExtra("id", 0));
        if (page > 0) {
            // false jumps to the page without a scroll animation.
            pager.setCurrentItem(page, false);
        }
        // Only one first-run prompt is shown per launch: the permission request wins, then the
        // showcase, then the drag-and-drop hint.
        if (getIntent().getBooleanExtra("permission", false)) {
            askedPermission = true;
            askPermission(getIntent().getIntExtra("id", 0));
        } else if (Prefs.isShowAppsShortcutsShowcase(this)) {
            // Deferred with post so the showcase starts on a later turn of the main thread, after
            // the views set up here are attached.
            pager.post(new GridsConfigTabsActivity$2(this));
        } else if (Prefs.isShowDragDropDialog(this)) {
            View view = dontShowAgainView(this, R.string.grid_drag_drop_text);
            // The dialog's own don't-show-again checkbox is handed to GridsConfigTabsActivity$1,
            // the dialog's callback.
            new MaterialDialog.Builder(this).title(R.string.grid_drag_drop_title).customView(view, true)
                    .positiveText(android.R.string.ok)
                    .callback(new GridsConfigTabsActivity$1(this, view.findViewById(R.id.dontShowAgainCB))).show();
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(swapLRReceiver);
        if (swapping) {
            // The launcher builds its grids again from the mirrored cells (code 18).
            GridConfigFragment.sendToLauncher(this, 18, null);
        }
        super.onDestroy();
    }

    /** The showcase of the cells and of the tabs. */
    static void showShowcase(GridsConfigTabsActivity activity) {
        // The sequence has two steps in order: the pager with the cells text, then the tab strip.
        // The tab strip step is built as its own view so the dismiss listener $4 can be given that
        // last step.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
        MaterialShowcaseView last = new MaterialShowcaseView.Builder(activity).setTarget(activity.findViewById(R.id.tabs))
                .setContentText(activity.getString(R.string.grid_showcase_tabs))
                .setDismissText(activity.getString(R.string.grid_showcase_dismiss)).build();
        sequence.addSequenceItem(activity.pager, activity.getString(R.string.grid_showcase_cells),
                activity.getString(R.string.grid_showcase_dismiss));
        sequence.addSequenceItem(last);
        sequence.setOnItemDismissedListener(new GridsConfigTabsActivity$4(activity, last));
        sequence.start();
    }

    /** @return the id of the grid shown on page position */
    static int gridIdAt(GridsConfigTabsActivity activity, int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to gridIds.size() - 1.
        return activity.gridIds.get(position);
    }

    public void showTrash(GridConfigFragment.MyDragListener listener) {
        // Drops on the trash go to the dragging page's listener. The trash stays visible until
        // hideTrash is called.
        trash.setOnDragListener(listener);
        trash.setVisibility(View.VISIBLE);
    }

    public void hideTrash() {
        trash.setVisibility(View.GONE);
    }

    GridConfigFragment currentFragment() {
        // On a FragmentStatePagerAdapter, instantiateItem returns the fragment already held for
        // that position and only creates one when there is none, so this gives the page that is
        // shown.
        return (GridConfigFragment) adapter.instantiateItem(pager, pager.getCurrentItem());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_grids_config, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The main grid (id 0) and the last grid left stay.
        menu.findItem(R.id.action_delete_grid).setVisible(gridIds.size() > 1 && gridIdAt(this, pager.getCurrentItem()) != 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add_grid) {
            new FolderNameDialog(this);
        } else if (id == R.id.action_multi_select) {
            // Acts only on the page currently shown, not on the other grids.
            currentFragment().setMulSelecting(true);
        } else if (id == R.id.action_swap_lr) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // Set before the worker starts, so the flag is already on whenever the activity is
            // destroyed after this point.
            swapping = true;
            // The worker gets a copy of gridIds, so later changes to the list on the main thread
            // do not reach it. The grid size is parsed once here, with defaults of 4 rows by 3
            // columns; a non-numeric stored value makes parseInt throw on the main thread.
            new Thread(new GridsConfigTabsActivity$5(this, new ArrayList<>(gridIds),
                    Integer.parseInt(prefs.getString("numberOfRows", "4")),
                    Integer.parseInt(prefs.getString("numberOfColumns", "3")))).start();
        } else if (id == R.id.action_delete_grid) {
            int gridId = gridIdAt(this, pager.getCurrentItem());
            // The dialog gets both the id and its display name; "delete_grid" is its tag in the
            // support fragment manager.
            DeleteGridDialogFragment.newInstance(gridId, gridNames.get(gridId)).show(getSupportFragmentManager(), "delete_grid");
        } else {
            // Items not handled here go to the superclass; every branch above reports the event as
            // consumed.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Asks for the first thing the cells of grid gridId still need: usage access, then modifying
     * system settings (each unless turned off), then runtime permissions after an explanation.
     */
    void askPermission(int gridId) {
        // Holds each need at most once, in the order the cells were scanned.
        ArrayList<String> missing = missingPermissions(this, gridId);
        // Settings-screen grants come first, one per call: with both markers present, only the
        // usage prompt is shown. A marker whose prompt is turned off is passed over, and the code
        // moves on to the next kind.
        if (missing.contains(USAGE) && Prefs.isShowUsageDialog(this)) {
            showSettingsPrompt(0);
        } else if (missing.contains(MODIFY) && Prefs.isShowAutorotate(this)) {
            showSettingsPrompt(1);
        } else {
            // The markers are removed so that only manifest permission names remain for the
            // runtime step. Example: [USAGE, CAMERA] with the usage prompt off leaves [CAMERA].
            missing.remove(USAGE);
            missing.remove(MODIFY);
            if (!missing.isEmpty()) {
                // autoDismiss(false) keeps the dialog up when a button is pressed, and $7 receives
                // any button. The names and PERMISSION_CODE go to $6, the dismiss listener.
                new MaterialDialog.Builder(this).title(R.string.grid_runtime_title).content(R.string.grid_runtime_text)
                        .positiveText(android.R.string.ok).autoDismiss(false).onAny(new GridsConfigTabsActivity$7(this))
                        .dismissListener(new GridsConfigTabsActivity$6(this, missing.toArray(new String[0]), PERMISSION_CODE))
                        .show();
            }
        }
    }

    void showSettingsPrompt(int which) {
        // which selects the prompt: 0 for usage access, any other value for modifying system
        // settings. The same value goes to $8.
        View view = dontShowAgainView(this, which == 0 ? R.string.grid_usage_text : R.string.grid_autorotate_text);
        new MaterialDialog.Builder(this).title(which == 0 ? R.string.grid_usage_title : R.string.grid_autorotate_title)
                .customView(view, true).positiveText(R.string.grid_yes).negativeText(R.string.grid_no)
                .callback(new GridsConfigTabsActivity$8(this, view.findViewById(R.id.dontShowAgainCB), which)).show();
    }

    /** The text and "don't show again" box of a prompt. */
    static View dontShowAgainView(Context context, int text) {
        // Inflated with a null parent because the dialog attaches it as its custom view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dont_show_again, null);
        ((TextView) view.findViewById(R.id.dialogText)).setText(text);
        return view;
    }

    /** What the cells of grid gridId need and the app lacks (see missingPermission). */
    static ArrayList<String> missingPermissions(Context context, int gridId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The sizes are stored as strings; the defaults 4 and 3 match those read in
        // onOptionsItemSelected.
        int rows = Integer.parseInt(prefs.getString("numberOfRows", "4"));
        int columns = Integer.parseInt(prefs.getString("numberOfColumns", "3"));
        GridsDBAccess db = new GridsDBAccess(context);
        ArrayList<String> missing = new ArrayList<>();
        // Cells are scanned row by row: index i is row i / columns and column i % columns, so with
        // 3 columns i = 7 is row 2, column 1.
        for (int i = 0; i < rows * columns; i++) {
            String need = missingPermission(context, db.getCellData(gridId, i / columns, i % columns));
            // Repeats are skipped, so two torch cells yield one CAMERA entry.
            if (need != null && !missing.contains(need)) {
                missing.add(need);
            }
        }
        return missing;
    }

    /**
     * @return what the cell needs and the app lacks: USAGE (switch to last app, recent apps),
     * MODIFY (autorotate toggle), a runtime permission (torch, recent calls), or null
     */
    static String missingPermission(Context context, CellData cell) {
        // Runtime permissions are kept in need and checked once at the end. The USAGE and MODIFY
        // cases return early because they are not manifest permissions that checkSelfPermission
        // can check.
        String need = null;
        if (cell.getType() == ChooseCellContentActivity.TYPE_ACTION) {
            if ("altab".equals(cell.getAction()) || "recent_app".equals(cell.getAction())) {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                // checkOpNoThrow returns a mode instead of throwing; any mode other than
                // MODE_ALLOWED, the default mode included, counts as missing.
                if (appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                    return USAGE;
                }
            } else if ("recent_call".equals(cell.getAction())) {
                need = Manifest.permission.READ_CALL_LOG;
            }
        } else if (cell.getType() == ChooseCellContentActivity.TYPE_TOGGLE) {
            if ("2".equals(cell.getLaunchIntent())) {
                // Writing system settings is a special grant, read through
                // Settings.System.canWrite rather than checkSelfPermission.
                return Settings.System.canWrite(context) ? null : MODIFY;
            } else if ("1".equals(cell.getLaunchIntent())) {
                need = Manifest.permission.CAMERA;
            }
        }
        // Example: a recent-call cell with READ_CALL_LOG denied returns that name and returns null
        // once it is granted; any other cell leaves need null and returns null.
        return need != null && context.checkSelfPermission(need) != PackageManager.PERMISSION_GRANTED ? need : null;
    }

    class GridsPagerAdapter extends FragmentStatePagerAdapter {
        GridsPagerAdapter() {
            // Backed by the activity's support fragment manager. As with any
            // FragmentStatePagerAdapter, pages scrolled far enough away have their fragment state
            // saved and the fragments released.
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment built for the grid id at its position.
            return GridConfigFragment.newInstance(gridIds.get(position));
        }

        @Override
        public int getCount() {
            return gridIds.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return gridNames.get(gridIds.get(position));
        }
    }
}
