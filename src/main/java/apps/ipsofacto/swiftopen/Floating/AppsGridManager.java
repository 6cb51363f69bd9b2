package apps.ipsofacto.swiftopen.Floating;

import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.GridLayout;

import apps.ipsofacto.swiftopen.CustomViews.CellView;
import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * The grids of the floating launcher: it loads the cells of each grid from GridsDBAccess (off the
 * UI thread) and shows one grid at a time as CellViews in the portrait or the landscape
 * GridLayout. Cells are indexed in portrait order, row * columns + column, in both orientations
 * (utils.GridUtils); the landscape grid is the portrait one transposed.
 */
public class AppsGridManager {

    final FloatingLauncherAndDetector mContext;
    final SettingsFloatingWindow mSettings;
    final LauncherViewsManager mViewsManager;
    final SparseArray<CellData[]> grids = new SparseArray<>();
    final SparseArray<Drawable[]> icons = new SparseArray<>();
    HashMap<Integer, String> names;
    final ArrayDeque<Integer> history = new ArrayDeque<>();
    CellView[] cells = new CellView[0];
    GridLayout shownGrid;
    boolean shownPortrait;
    int cellHeightP, cellWidthP, cellHeightL, cellWidthL;
    int currentGrid = -1;

    public AppsGridManager(FloatingLauncherAndDetector context, SettingsFloatingWindow settings,
                           LauncherViewsManager viewsManager) {
        mContext = context;
        mSettings = settings;
        mViewsManager = viewsManager;
    }

    /** Loads every grid's cells and icons (worker thread). */
    public void initGrid(boolean portrait) {
        names = StoreMapOfTables.getMapOfTables(mContext);
        for (Integer id : names.keySet()) {
            loadGrid(id);
        }
    }

    void loadGrid(int id) {
        GridsDBAccess db = new GridsDBAccess(mContext);
        int rows = mSettings.getNumberOfRows(), columns = mSettings.getNumberOfColumns();
        CellData[] data = new CellData[rows * columns];
        Drawable[] drawables = new Drawable[data.length];
        for (int i = 0; i < data.length; i++) {
            data[i] = db.getCellData(id, i / columns, i % columns);
            drawables[i] = loadIcon(data[i]);
        }
        grids.put(id, data);
        icons.put(id, drawables);
    }

    Drawable loadIcon(CellData data) {
        byte[] bytes = data.getIconByteArray();
        if (bytes != null) {
            return new BitmapDrawable(mContext.getResources(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        switch (data.getType()) {
            case 0:
                return null;
            case 1:
                try {
                    return mContext.getPackageManager().getApplicationIcon(data.getAction());
                } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                    return mContext.getResources().getDrawable(R.drawable.ic_launcher);
                }
            case 4:
                return mContext.getResources().getDrawable(R.drawable.floating_folder);
            default:
                return mContext.getResources().getDrawable(R.drawable.floating_action);
        }
    }

    public void setCellHeightP(int cellHeightP) {
        this.cellHeightP = cellHeightP;
    }

    public void setCellWidthP(int cellWidthP) {
        this.cellWidthP = cellWidthP;
    }

    public void setCellHeightL(int cellHeightL) {
        this.cellHeightL = cellHeightL;
    }

    public void setCellWidthL(int cellWidthL) {
        this.cellWidthL = cellWidthL;
    }

    /** Shows grid id as the first one of a new gesture. */
    public void showGrid(GridLayout grid, int id, boolean portrait) {
        history.clear();
        fillGrid(grid, id, portrait);
        mViewsManager.setTitle(names.get(id));
    }

    /** Opens grid id from the one shown; goBackOneGrid returns to it. */
    public void changeGrid(GridLayout grid, int id, boolean portrait) {
        history.push(currentGrid);
        fillGrid(grid, id, portrait);
        mViewsManager.setFolderName(names.get(id));
    }

    public void goBackOneGrid(GridLayout grid, boolean portrait) {
        if (history.isEmpty()) {
            return;
        }
        fillGrid(grid, history.pop(), portrait);
        if (currentGrid == mViewsManager.firstGrid) {
            mViewsManager.setMainGridIcon();
        }
        mViewsManager.setTitle(names.get(currentGrid));
    }

    void fillGrid(GridLayout grid, int id, boolean portrait) {
        if (grids.get(id) == null) {
            loadGrid(id);
        }
        currentGrid = id;
        shownGrid = grid;
        shownPortrait = portrait;
        int rows = mSettings.getNumberOfRows(), columns = mSettings.getNumberOfColumns();
        grid.removeAllViews();
        grid.setColumnCount(portrait ? columns : rows);
        cells = new CellView[rows * columns];
        // Views are added row by row of the shown layout; in landscape that row is a portrait column.
        for (int i = 0; i < cells.length; i++) {
            int index = portrait ? i : (i % rows) * columns + i / rows;
            cells[index] = makeCell(id, index);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = portrait ? cellWidthP : cellWidthL;
            params.height = portrait ? cellHeightP : cellHeightL;
            grid.addView(cells[index], params);
        }
    }

    CellView makeCell(int id, int index) {
        CellData data = grids.get(id)[index];
        CellView cell = new CellView(mContext);
        cell.setTag(getCellViewTag(data));
        cell.setAppName(data.getName());
        cell.setIcon(icons.get(id)[index]);
        cell.setLabelVisible(!mSettings.isNoLabels() && data.getType() != 0);
        cell.setLabelColor(mContext.getResources().getColor(
                ThemeUtils.getTheme() == 0 ? R.color.floating_light_label : R.color.floating_dark_label));
        cell.setHighlightColor(mSettings.getHighlightColor());
        return cell;
    }

    /** The tag a cell of this data carries: the data itself (a FolderData for a folder). */
    public Object getCellViewTag(CellData data) {
        return data;
    }

    /** @param index a cell index in portrait order (GridUtils.getAppsIndexFromItsOrientation) */
    public CellView getCurrentCell(int index) {
        return cells[index];
    }

    public boolean isPortraitMeasured() {
        return shownPortrait && shownGrid != null && shownGrid.getWidth() > 0;
    }

    public boolean isLandscapeMeasured() {
        return !shownPortrait && shownGrid != null && shownGrid.getWidth() > 0;
    }

    /**
     * @return {row, column} of the cell under the screen point in the shown layout; the bar is row
     * -1 in portrait and column -1 in landscape; {-2, -2} is no cell.
     */
    public int[] findCell(int rawX, int rawY, boolean portrait) {
        View bar = portrait ? mViewsManager.actionBar : mViewsManager.actionBarL;
        if (bar != null && bar.isShown() && inside(bar, rawX, rawY)) {
            return portrait ? new int[]{-1, 0} : new int[]{0, -1};
        }
        if (shownGrid == null || !inside(shownGrid, rawX, rawY)) {
            return new int[]{-2, -2};
        }
        int[] location = new int[2];
        shownGrid.getLocationOnScreen(location);
        int row = (rawY - location[1]) / (portrait ? cellHeightP : cellHeightL);
        int column = (rawX - location[0]) / (portrait ? cellWidthP : cellWidthL);
        int shownRows = portrait ? mSettings.getNumberOfRows() : mSettings.getNumberOfColumns();
        int shownColumns = portrait ? mSettings.getNumberOfColumns() : mSettings.getNumberOfRows();
        if (row >= shownRows || column >= shownColumns) {
            return new int[]{-2, -2};
        }
        return new int[]{row, column};
    }

    static boolean inside(View view, int rawX, int rawY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return rawX >= location[0] && rawX < location[0] + view.getWidth()
                && rawY >= location[1] && rawY < location[1] + view.getHeight();
    }

    /** A cell changed in the database (code 0): the grid shows the new one. */
    public void updateCellView(CellData data) {
        CellData[] grid = grids.get(data.getTable());
        int columns = mSettings.getNumberOfColumns();
        int index = data.getRow() * columns + data.getColumn();
        if (grid == null || data.getColumn() >= columns || index >= grid.length) {
            return;
        }
        if (data.getType() == 4) {
            // The folder's delay is not in the Bundle: the stored cell is a FolderData with it.
            data = new GridsDBAccess(mContext).getCellData(data.getTable(), data.getRow(), data.getColumn());
        }
        grid[index] = data;
        icons.get(data.getTable())[index] = loadIcon(data);
        if (currentGrid == data.getTable() && shownGrid != null) {
            fillGrid(shownGrid, currentGrid, shownPortrait);
        }
    }

    public void notifyThemeChange() {
        int color = mContext.getResources().getColor(
                ThemeUtils.getTheme() == 0 ? R.color.floating_light_label : R.color.floating_dark_label);
        for (CellView cell : cells) {
            cell.setLabelColor(color);
        }
    }

    public void setNoLabels() {
        for (CellView cell : cells) {
            cell.setLabelVisible(!mSettings.isNoLabels() && ((CellData) cell.getTag()).getType() != 0);
        }
    }

    public void changeHighlightColor(int color) {
        for (CellView cell : cells) {
            cell.setHighlightColor(color);
        }
    }

    /** Two cells of a grid traded places in the database (code 17). */
    public void swapCellViews(int grid, int row1, int col1, int row2, int col2) {
        CellData[] data = grids.get(grid);
        if (data == null) {
            return;
        }
        int columns = mSettings.getNumberOfColumns();
        int first = row1 * columns + col1, second = row2 * columns + col2;
        CellData cell = data[first];
        data[first] = data[second];
        data[second] = cell;
        Drawable[] drawables = icons.get(grid);
        Drawable icon = drawables[first];
        drawables[first] = drawables[second];
        drawables[second] = icon;
        if (currentGrid == grid && shownGrid != null) {
            fillGrid(shownGrid, currentGrid, shownPortrait);
        }
    }
}
