package apps.ipsofacto.swiftopen.Settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.Models.BorderDetectorActions;
import apps.ipsofacto.swiftopen.Models.BorderDetectorData;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.FolderData;
import apps.ipsofacto.swiftopen.utils.SettingsUtils;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A detector's actions (extras "id", "orientation", and "permission" from the cell editor), shown
 * around a semicircle whose flat side lies on the detector's edge: the semicircle is split into equal
 * sectors from top (0 degrees) to bottom (180), one per action, action 0 at the top. Tapping an action lets ChooseCellContentActivity fill
 * its cell; the delete buttons remove an action, the selectors between two sectors swap their actions,
 * and the add button adds one. Each change is saved with updateBorderDetectorActions.
 */
public class BorderDetectorActionsActivity extends AppCompatActivity {

    Context mContext;
    int detectorId;
    boolean isPortrait;
    BorderDetectorData detectorData;
    BorderDetectorActions actions;
    RelativeLayout actionsArea;
    View semicircleView;
    BorderDetectorActionsActivity$1 layoutListener;
    int extraMarginTop, extraMarginLeft, mNumActions, sweepStep;
    List<TextView> mActionIcons = new ArrayList<>();
    List<TextView> mActionDelete = new ArrayList<>();
    List<View> mDegreeSelectors = new ArrayList<>();
    // The angle of each selector: the border between action i and action i+1.
    List<Integer> mDegrees = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtils.onActivityCreateSetTheme(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        setTitle(R.string.bd_actions_title);
        setContentView(R.layout.activity_border_detector_actions);
        detectorId = getIntent().getIntExtra("id", 1);
        detectorData = new BorderDetectorsDBAccess(mContext).getBorderDetector(detectorId, mContext);
        isPortrait = getIntent().getBooleanExtra("orientation", detectorData.isPortrait());
        actions = new BorderDetectorActions(detectorId, detectorData.getActions(), mContext);
        actionsArea = findViewById(R.id.bd_actions_area);
        semicircleView = findViewById(R.id.bd_semicircle);
        if (detectorData.getSide() == 0) {
            semicircleView.setBackgroundResource(R.drawable.bd_semicircle_left);
        }
        semicircleView.setOnClickListener(v -> {
            if (sweepStep == 0 && mNumActions > 0) {
                new BorderDetectorActionsActivity$2(this).run();
            }
        });
        findViewById(R.id.bd_add_action).setOnClickListener(v -> addAction());
        showActions();
        layoutListener = new BorderDetectorActionsActivity$1(this);
        semicircleView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        if (getIntent().getBooleanExtra("permission", false)) {
            askPermission();
        }
    }

    /**
     * The cell editor came back with "permission": an action needs what the app lacks (see
     * GridsConfigTabsActivity.missingPermission). Usage access and modifying system settings are granted
     * in the system settings, which lead back here; a runtime permission is requested.
     */
    void askPermission() {
        String need = null;
        for (CellData cell : actions.getmActions()) {
            if (need == null) {
                need = GridsConfigTabsActivity.missingPermission(mContext, cell);
            }
        }
        if (need == null) {
            return;
        }
        final String permission = need;
        int text = GridsConfigTabsActivity.USAGE.equals(need) ? R.string.bd_permission_usage
                : GridsConfigTabsActivity.MODIFY.equals(need) ? R.string.bd_permission_modify : R.string.bd_permission_runtime;
        new MaterialDialog.Builder(mContext).title(R.string.bd_permission_title).content(text)
                .positiveText(R.string.grid_yes).negativeText(R.string.grid_no)
                .onPositive((dialog, which) -> grantPermission(permission)).show();
    }

    void grantPermission(String permission) {
        Intent back = new Intent(mContext, BorderDetectorActionsActivity.class).putExtra("id", detectorId)
                .putExtra("orientation", isPortrait).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (GridsConfigTabsActivity.USAGE.equals(permission)) {
            SettingsUtils.takeToAppsUsageSettings(this, back);
        } else if (GridsConfigTabsActivity.MODIFY.equals(permission)) {
            SettingsUtils.takeToModify(this, back);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, 0);
        }
    }

    int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * (Re)creates the views of the actions, hidden until BorderDetectorActionsActivity$1$1 places them.
     */
    void showActions() {
        for (View v : mActionIcons) actionsArea.removeView(v);
        for (View v : mActionDelete) actionsArea.removeView(v);
        for (View v : mDegreeSelectors) actionsArea.removeView(v);
        mActionIcons.clear();
        mActionDelete.clear();
        mDegreeSelectors.clear();
        mDegrees.clear();
        List<CellData> cells = actions.getmActions();
        mNumActions = cells.size();
        for (int i = 0; i < mNumActions; i++) {
            final int index = i;
            CellData cell = cells.get(i);
            TextView icon = new TextView(mContext);
            icon.setGravity(Gravity.CENTER);
            icon.setMaxLines(2);
            icon.setTextSize(10);
            if (cell.getIconByteArray() != null) {
                icon.setBackground(new BitmapDrawable(getResources(),
                        BitmapFactory.decodeByteArray(cell.getIconByteArray(), 0, cell.getIconByteArray().length)));
            } else {
                icon.setBackgroundResource(getImageResource(i));
                icon.setText(cell.getType() == 0 || cell.getName() == null ? getString(R.string.bd_empty_action) : cell.getName());
            }
            icon.setContentDescription(icon.getText());
            icon.setOnClickListener(v -> openCellEditor(index));
            addHidden(icon, 48, 48);
            mActionIcons.add(icon);

            TextView delete = new TextView(mContext);
            delete.setGravity(Gravity.CENTER);
            delete.setText(R.string.bd_delete_action);
            delete.setBackgroundResource(R.drawable.bd_action_delete);
            delete.setOnClickListener(v -> removeAction(index));
            addHidden(delete, 20, 20);
            mActionDelete.add(delete);

            if (i < mNumActions - 1) {
                View selector = new View(mContext);
                selector.setBackgroundResource(R.drawable.bd_degree_selector);
                selector.setContentDescription(getString(R.string.bd_swap_actions));
                selector.setOnClickListener(v -> swapActions(index, index + 1));
                addHidden(selector, 16, 16);
                mDegreeSelectors.add(selector);
                mDegrees.add((i + 1) * 180 / mNumActions);
            }
        }
        if (layoutListener != null) {
            // Placed after the new views are laid out.
            semicircleView.post(new BorderDetectorActionsActivity$1$1(layoutListener));
        }
    }

    void addHidden(View v, int widthDp, int heightDp) {
        v.setVisibility(View.INVISIBLE);
        actionsArea.addView(v, new RelativeLayout.LayoutParams(dp(widthDp), dp(heightDp)));
    }

    /**
     * @return the placeholder image of action i by the kind of its cell
     */
    int getImageResource(int i) {
        switch (actions.getmActions().get(i).getType()) {
            case 0:
                return R.drawable.bd_action_empty;
            case 1:
                return R.drawable.bd_action_app;
            case 4:
                return R.drawable.bd_action_folder;
            default:
                return R.drawable.bd_action_other;
        }
    }

    /**
     * @return the angle of the middle of action i's sector
     */
    int getActionDegrees(int i) {
        return (2 * i + 1) * 90 / mNumActions;
    }

    /**
     * Puts v on the semicircle at the given angle (0 top, 90 away from the edge, 180 bottom): an action
     * icon (kind 0) on the middle ring, its delete button (2) on the rim, a degree selector (3) inside.
     */
    void placeOnSemicircle(View v, int kind, int degrees) {
        float radius = semicircleView.getWidth() * (kind == 0 ? 0.65f : kind == 2 ? 0.95f : 0.35f);
        double angle = Math.toRadians(degrees);
        float dx = (float) (Math.sin(angle) * radius);
        // The flat side lies on the detector's edge: the left one, or else the right one.
        float x = detectorData.getSide() == 0 ? semicircleView.getLeft() + dx : semicircleView.getRight() - dx;
        float y = semicircleView.getTop() + semicircleView.getHeight() / 2f - (float) (Math.cos(angle) * radius);
        v.setX(x - v.getWidth() / 2f);
        v.setY(y - v.getHeight() / 2f);
        if (kind == 3) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tap on the semicircle sweeps the first action along it (BorderDetectorActionsActivity$2, 15
     * degrees a step); after a whole sweep it goes back to its place.
     */
    void playIconsSequence() {
        if (sweepStep != 0) {
            semicircleView.postDelayed(new BorderDetectorActionsActivity$2(this), 100);
        } else {
            placeOnSemicircle(mActionIcons.get(0), 0, getActionDegrees(0));
            placeOnSemicircle(mActionDelete.get(0), 2, getActionDegrees(0));
        }
    }

    void openCellEditor(int column) {
        CellData cell = actions.getmActions().get(column);
        Intent intent = new Intent(mContext, ChooseCellContentActivity.class);
        Bundle extras = new Bundle();
        extras.putBoolean("forBorderDetector", true);
        extras.putBoolean("orientation", isPortrait);
        extras.putInt("table", -1);
        extras.putInt("row", detectorId);
        extras.putInt("column", column);
        if (cell instanceof FolderData) {
            FolderData folder = (FolderData) cell;
            extras.putInt("tableToLink", folder.getTableId());
            extras.putInt("folderTime", folder.getTime());
            if (folder.getTableId() != -1) {
                extras.putString("name", folder.getName());
                extras.putBoolean("allGrids", folder.isAllGrids());
                extras.putByteArray("icon", folder.getIconByteArray());
            }
        } else {
            extras.putInt("tableToLink", -1);
            extras.putInt("folderTime", -1);
        }
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Adds an empty action at the end (its cell is cleared, as a removed action may have left one
     * there) and lets the cell editor fill it.
     */
    void addAction() {
        CellData empty = new CellData();
        empty.setTable(-1);
        empty.setRow(detectorId);
        empty.setColumn(mNumActions);
        new GridsDBAccess(mContext).updateCell(empty);
        actions.getmActions().add(empty);
        saveActions();
        showActions();
        openCellEditor(mNumActions - 1);
    }

    /**
     * Removes action i: the following actions move down one place.
     */
    void removeAction(int i) {
        List<CellData> cells = actions.getmActions();
        cells.remove(i);
        GridsDBAccess gridsDBAccess = new GridsDBAccess(mContext);
        for (int column = i; column < cells.size(); column++) {
            cells.get(column).setColumn(column);
            gridsDBAccess.updateCell(cells.get(column));
        }
        saveActions();
        showActions();
    }

    void swapActions(int i, int j) {
        List<CellData> cells = actions.getmActions();
        CellData first = cells.get(i);
        cells.set(i, cells.get(j));
        cells.set(j, first);
        GridsDBAccess gridsDBAccess = new GridsDBAccess(mContext);
        for (int column : new int[]{i, j}) {
            cells.get(column).setColumn(column);
            gridsDBAccess.updateCell(cells.get(column));
        }
        saveActions();
        showActions();
    }

    void saveActions() {
        new BorderDetectorsDBAccess(mContext).updateBorderDetectorActions(actions, detectorId);
        detectorData.setActions(actions.serialize());
    }
}
