/*
 * Shows and edits one grid in the editor. onCreateView reads the grid id and the row and column
 * counts, then waits for the first layout ($1) so that layOutCells can size numberOfRows ×
 * numberOfColumns CellViews to the measured grid. Each cell is tagged with its linear index, and
 * bindCell, dropOnCell and emptyCell all turn that index into row = index / columns and column =
 * index % columns. Every edit writes to GridsDBAccess, redraws the affected cells and reports to a
 * running FloatingLauncherAndDetector through sendToLauncher. draggedView and selectedCells are
 * the state the drag listener and the multi-select buttons share.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.GridLayout;

import apps.ipsofacto.swiftopen.CustomViews.CellView;
import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;
import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.FolderData;
import apps.ipsofacto.swiftopen.utils.Prefs;

import com.afollestad.materialdialogs.MaterialDialog;

import wei.mark.standout.StandOutWindow;

import java.util.ArrayList;

/**
 * One page of the grid editor: the cells of grid gridId. A tap opens ChooseCellContentActivity for
 * the cell ($2); a long press drags it onto another cell (swap) or the trash (empty), and let go
 * on a folder it edits the folder (SetupFolderDialog). In multi-select taps select cells, and the
 * two buttons empty them ($3) or end the selection ($4).
 */
public class GridConfigFragment extends Fragment implements View.OnLongClickListener {

    /**
     * The request code that goes with the runtime permission request made through $5.
     */
    static final int PERMISSION_CODE = 8;

    View gridLayout;
    View multiSelectBar;
    /**
     * While this is true, taps select cells and long presses start no drag.
     */
    boolean mulSelecting;
    int rowClicked;
    int columnClicked;
    int numberOfRows;
    int numberOfColumns;
    int gridId;
    /**
     * Set in onLongClick before the drag starts, because the drop and drag-ended handlers read it.
     */
    View draggedView;
    /**
     * Kept so that layOutCells can unregister it once the grid has a size.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Holds the cells in the order picked; toggleSelection removes a cell that is already present,
     * so none appears twice.
     */
    ArrayList<View> selectedCells = new ArrayList<>();

    static GridConfigFragment newInstance(int gridId) {
        GridConfigFragment fragment = new GridConfigFragment();
        Bundle args = new Bundle();
        args.putInt("id", gridId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gridId = getArguments().getInt("id");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The counts are stored as strings and parsed here, defaulting to 4 rows and 3 columns; a
        // non-numeric value makes parseInt throw.
        numberOfRows = Integer.parseInt(prefs.getString("numberOfRows", "4"));
        numberOfColumns = Integer.parseInt(prefs.getString("numberOfColumns", "3"));
        View root = inflater.inflate(R.layout.fragment_grid_config, container, false);
        gridLayout = root.findViewById(R.id.gridLayout);
        multiSelectBar = root.findViewById(R.id.multiSelectBar);
        root.findViewById(R.id.clearSelectedButton).setOnClickListener(new GridConfigFragment$3(this));
        root.findViewById(R.id.cancelSelectionButton).setOnClickListener(new GridConfigFragment$4(this));
        ViewTreeObserver vto = gridLayout.getViewTreeObserver();
        layoutListener = new GridConfigFragment$1(this, vto);
        vto.addOnGlobalLayoutListener(layoutListener);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        GridsConfigTabsActivity activity = (GridsConfigTabsActivity) getActivity();
        // Only the page the user sees asks. The activity's flag is set before asking, so other
        // pages resuming in the same activity skip the prompt.
        if (getUserVisibleHint() && !activity.askedPermission) {
            activity.askedPermission = true;
            askPermission();
        }
    }

    /** Lays out the cells once the grid is measured (width x height). */
    static void layOutCells(GridConfigFragment fragment, int width, int height) {
        // The observer taken before the grid was attached is merged into the window's one and no
        // longer alive, so $1 cannot remove itself from it.
        fragment.gridLayout.getViewTreeObserver().removeOnGlobalLayoutListener(fragment.layoutListener);
        GridLayout grid = (GridLayout) fragment.gridLayout;
        // Clearing first means a repeated call rebuilds the cells instead of adding more.
        grid.removeAllViews();
        grid.setColumnCount(fragment.numberOfColumns);
        grid.setRowCount(fragment.numberOfRows);
        for (int i = 0; i < fragment.numberOfRows * fragment.numberOfColumns; i++) {
            CellView cell = new CellView(fragment.getActivity());
            // The linear index; with 3 columns, tag 7 is row 2, column 1.
            cell.setTag(i);
            cell.setOnLongClickListener(fragment);
            // Every cell gets its own MyDragListener, so each can accept drops.
            cell.setOnDragListener(new MyDragListener(fragment));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Integer division drops the remainder; a 1000 px width over 3 columns gives 333 px
            // cells with 1 px left over.
            params.width = width / fragment.numberOfColumns;
            params.height = height / fragment.numberOfRows;
            grid.addView(cell, params);
            fragment.bindCell(cell);
        }
    }

    /** Selects or unselects a cell in multi-select. */
    static void toggleSelection(GridConfigFragment fragment, View cell, int row, int column) {
        // remove returns true only for a cell that was selected, which makes the same tap toggle
        // it off.
        if (fragment.selectedCells.remove(cell)) {
            ((CellView) cell).resetBackground();
        } else {
            fragment.selectedCells.add(cell);
            ((CellView) cell).highlightAnimOut();
        }
    }

    /** Empties the selected cells and ends multi-select. */
    static void emptySelectedCells(GridConfigFragment fragment) {
        for (View cell : fragment.selectedCells) {
            fragment.emptyCell(cell);
        }
        // The selection is cleared only after the loop, because setMulSelecting empties
        // selectedCells.
        fragment.setMulSelecting(false);
    }

    /** Ends multi-select, leaving the cells as they are. */
    static void endMultiSelect(GridConfigFragment fragment) {
        fragment.setMulSelecting(false);
    }

    /**
     * Switching either way also unhighlights and forgets any earlier selection.
     */
    void setMulSelecting(boolean on) {
        mulSelecting = on;
        multiSelectBar.setVisibility(on ? View.VISIBLE : View.GONE);
        for (View cell : selectedCells) {
            ((CellView) cell).resetBackground();
        }
        selectedCells.clear();
    }

    /** Shows in cell what the grid stores at its place, and what a tap on it opens. */
    void bindCell(CellView cell) {
        int index = (Integer) cell.getTag();
        // Converts the cell's tag into the row and column that GridsDBAccess expects.
        CellData data = new GridsDBAccess(getActivity()).getCellData(gridId, index / numberOfColumns, index % numberOfColumns);
        FolderData folder = data instanceof FolderData ? (FolderData) data : null;
        // This is null if the cell is not a folder or its linked grid is no longer in the map.
        String folderName = folder == null ? null : StoreMapOfTables.getMapOfTables(getActivity()).get(folder.getTableId());
        // Empty cells (type 0) show no label.
        cell.setAppName(data.getType() == 0 ? "" : data.getName());
        cell.setIcon(cellIcon(getActivity(), data));
        cell.setOnClickListener(new GridConfigFragment$2(this, folder, folderName));
    }

    /**
     * Icons are picked in this order: none for an empty cell, then stored bytes, then the folder
     * drawable for type 4, then an app's icon looked up by the package in getAction for type 1,
     * and the placeholder for anything else or a failed lookup.
     */
    static Drawable cellIcon(Context context, CellData data) {
        if (data.getType() == 0) {
            return null;
        }
        if (data.getIconByteArray() != null) {
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(data.getIconByteArray(), 0, data.getIconByteArray().length));
        }
        if (data.getType() == 4) {
            return context.getResources().getDrawable(R.drawable.grid_folder_1);
        }
        if (data.getType() == 1) {
            try {
                return context.getPackageManager().getApplicationIcon(data.getAction());
            } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                // Shown with the placeholder below.
            }
        }
        return context.getResources().getDrawable(R.drawable.grid_cell_placeholder);
    }

    /**
     * Starts dragging a cell: the trash shows and the cell fades until the drag ends (it stays
     * visible, so it still gets the drag's events).
     */
    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed in multi-select.
        if (mulSelecting) {
            return false;
        }
        draggedView = v;
        ((GridsConfigTabsActivity) getActivity()).showTrash(new MyDragListener(this));
        // The cell view itself is passed as local state, and the clip carries its index as text.
        v.startDrag(ClipData.newPlainText("cell", String.valueOf(v.getTag())), new View.DragShadowBuilder(v), v, 0);
        AlphaAnimation fade = new AlphaAnimation(1f, 0.3f);
        fade.setDuration(150);
        // fillAfter keeps the cell at 0.3 alpha after the 150 ms fade, until the drag-ended
        // handling posts its restore.
        fade.setFillAfter(true);
        v.startAnimation(fade);
        return true;
    }

    /** The dragged cell let go on target: swapped with it, or on itself a folder opens its settings. */
    void dropOnCell(View target) {
        int from = (Integer) draggedView.getTag();
        int to = (Integer) target.getTag();
        GridsDBAccess db = new GridsDBAccess(getActivity());
        CellData moved = db.getCellData(gridId, from / numberOfColumns, from % numberOfColumns);
        // Dropping a cell on itself only matters for a folder, which opens its settings; other
        // types do nothing.
        if (from == to) {
            if (moved instanceof FolderData) {
                new SetupFolderDialog(this, (FolderData) moved);
            }
            return;
        }
        // The swap rewrites both cells' positions and saves both. With 3 columns, dragging index 1
        // (0,1) onto index 5 (1,2) moves each cell to the other's place.
        CellData other = db.getCellData(gridId, to / numberOfColumns, to % numberOfColumns);
        moved.setRow(to / numberOfColumns);
        moved.setColumn(to % numberOfColumns);
        other.setRow(from / numberOfColumns);
        other.setColumn(from % numberOfColumns);
        db.updateCell(moved);
        db.updateCell(other);
        // Both views are rebound from the database so that they show the swapped contents.
        bindCell((CellView) draggedView);
        bindCell((CellView) target);
        Bundle data = new Bundle();
        data.putInt("grid", gridId);
        data.putInt("row1", from / numberOfColumns);
        data.putInt("col1", from % numberOfColumns);
        data.putInt("row2", to / numberOfColumns);
        data.putInt("col2", to % numberOfColumns);
        // Code 17 carries both positions so the launcher can swap the same two cells.
        sendToLauncher(getActivity(), 17, data);
    }

    void emptyCell(View cell) {
        int index = (Integer) cell.getTag();
        // A fresh CellData with only its grid and position set is written over the cell.
        CellData empty = new CellData();
        empty.setTable(gridId);
        empty.setRow(index / numberOfColumns);
        empty.setColumn(index % numberOfColumns);
        new GridsDBAccess(getActivity()).updateCell(empty);
        sendCellToLauncher(getActivity(), empty);
        bindCell((CellView) cell);
    }

    /** Tells a running floating launcher of a change (code 0: a cell, 17: two cells swapped). */
    static void sendToLauncher(Context context, int code, Bundle data) {
        // When the launcher is not running this does nothing.
        if (FloatingLauncherAndDetector.isRunning) {
            FloatingLauncherAndDetector.sendData(context, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID, code, data, null, StandOutWindow.DISREGARD_ID);
        }
    }

    static void sendCellToLauncher(Context context, CellData cell) {
        Bundle data = new Bundle();
        data.putInt("table", cell.getTable());
        data.putInt("row", cell.getRow());
        data.putInt("column", cell.getColumn());
        data.putInt("type", cell.getType());
        data.putString("name", cell.getName());
        data.putString("intent", cell.getLaunchIntent());
        data.putString("action", cell.getAction());
        // The icon bytes may be null, as for cells without a stored icon.
        data.putByteArray("icon", cell.getIconByteArray());
        sendToLauncher(context, 0, data);
    }

    /**
     * Asks for what this grid's cells need: usage access or modifying system settings (a "No"
     * stops that prompt), else runtime permissions after an explanation.
     */
    void askPermission() {
        Activity activity = getActivity();
        ArrayList<String> missing = GridsConfigTabsActivity.missingPermissions(activity, gridId);
        // Usage access wins when it is missing and its prompt is enabled; otherwise
        // modify-settings is used under the same test. For example, both missing with the usage
        // prompt turned off gives 1, and neither gives -1.
        int which = missing.contains(GridsConfigTabsActivity.USAGE) && Prefs.isShowUsageDialog(activity) ? 0
                : missing.contains(GridsConfigTabsActivity.MODIFY) && Prefs.isShowAutorotate(activity) ? 1 : -1;
        if (which != -1) {
            View view = GridsConfigTabsActivity.dontShowAgainView(activity, which == 0 ? R.string.grid_usage_text : R.string.grid_autorotate_text);
            new MaterialDialog.Builder(activity).title(which == 0 ? R.string.grid_usage_title : R.string.grid_autorotate_title)
                    .customView(view, true).positiveText(R.string.grid_yes).negativeText(R.string.grid_no)
                    .callback(new GridConfigFragment$7(this, view.findViewById(R.id.dontShowAgainCB), which)).show();
            // At most one special-access dialog is shown per call; runtime permissions wait for a
            // later call.
            return;
        }
        // The two special accesses are removed because they are not runtime permissions and cannot
        // be requested through $5.
        missing.remove(GridsConfigTabsActivity.USAGE);
        missing.remove(GridsConfigTabsActivity.MODIFY);
        if (!missing.isEmpty()) {
            // autoDismiss is off, so $6 decides when to close. $5 receives the remaining
            // permissions and PERMISSION_CODE when the dialog is dismissed.
            new MaterialDialog.Builder(activity).title(R.string.grid_runtime_title).content(R.string.grid_runtime_text)
                    .positiveText(android.R.string.ok).autoDismiss(false).onPositive(new GridConfigFragment$6(this))
                    .dismissListener(new GridConfigFragment$5(this, missing.toArray(new String[0]), PERMISSION_CODE)).show();
        }
    }

    /** Drag target of every cell and of the trash. */
    static class MyDragListener implements View.OnDragListener {
        /**
         * The fragment whose draggedView and methods every drop acts on.
         */
        final GridConfigFragment this$0;

        MyDragListener(GridConfigFragment fragment) {
            this$0 = fragment;
        }

        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                // A drop on a cell swaps or opens a folder, and a drop on any other view, the
                // trash, empties the dragged cell.
                case DragEvent.ACTION_DROP:
                    if (v instanceof CellView) {
                        this$0.dropOnCell(v);
                    } else {
                        this$0.emptyCell(this$0.draggedView);
                    }
                    break;
                // Every listening view gets this event, but only the dragged cell and the trash
                // act on it, and their actions are posted to run after the drag's dispatch.
                case DragEvent.ACTION_DRAG_ENDED:
                    if (v == this$0.draggedView) {
                        v.post(new GridConfigFragment$MyDragListener$2(this, v));
                    } else if (!(v instanceof CellView)) {
                        v.post(new GridConfigFragment$MyDragListener$1(this));
                    }
                    break;
            }
            // Returning true for ACTION_DRAG_STARTED is what lets these views receive the later
            // drop and drag-ended events.
            return true;
        }
    }
}
