/*
 * Edits one folder cell. onCreate reads the cell's position, grid, linked grid, delay, all-grids
 * flag and icon from the intent extras, then fills the spinner from the stored grid map. The
 * listeners $1 to $6 get the save button, slider, checkbox, icon chooser and spinner. saveFolder
 * builds a type-4 FolderData from the current widgets, writes it with GridsDBAccess and pushes it
 * to a running launcher. It then returns with CLEAR_TOP to either the detector actions screen or
 * the grid editor. chosenGrid maps a spinner position back to a grid through linkIds, whose order
 * matches the adapter's names.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.FolderData;
import apps.ipsofacto.swiftopen.utils.ImageUtils;

import com.balysv.materialmenu.MaterialMenuDrawable;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Makes a cell a folder: the grid it opens (spinner), the hover delay before it opens (slider, in
 * ms), whether it shows in all grids, and its icon. The save button shows while something differs
 * from what is stored (always for a new folder).
 */
public class FolderSetupActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The delay in ms used when the intent has no "time" extra, which is the new-folder case.
     */
    static final int DEFAULT_TIME = 500;

    Toolbar toolbar;
    View saveButton;
    MaterialMenuDrawable materialMenu;
    Spinner spinner;
    DiscreteSeekBar slider;
    ImageView chosenIcon;
    View iconGrid;
    boolean gridVisible;
    boolean changedIcon;
    boolean createdNew;
    boolean modified;
    boolean isAllGrids;
    /**
     * Starts equal to isAllGrids and is the value saveFolder stores; isAllGrids keeps the value
     * the screen opened with.
     */
    Boolean isAllGridsChecked;
    boolean isPortrait;
    boolean forBorderDetector;
    /**
     * The delay the screen opened with, kept beside time, which saveFolder overwrites from the
     * slider.
     */
    int oldTime;
    int time;
    int row;
    int column;
    int table;
    /**
     * This is -1 when the intent names no linked grid; chosenGrid falls back to it when the
     * spinner has no selection.
     */
    int tableToLink;
    /**
     * The stored icon bytes, or null; saved as they are unless changedIcon is set.
     */
    byte[] icon;
    /** The grids the spinner offers, by position. */
    ArrayList<Integer> linkIds = new ArrayList<>();
    /**
     * Maps grid id to name; chosenGrid reads it to turn the selected id into a name.
     */
    HashMap<Integer, String> gridNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Defaults to true; it is only passed back to BorderDetectorActionsActivity on save.
        isPortrait = extras.getBoolean("orientation", true);
        row = extras.getInt("row");
        column = extras.getInt("column");
        table = extras.getInt("table");
        tableToLink = extras.getInt("tableToLink", -1);
        forBorderDetector = extras.getBoolean("forBorderDetector");
        // An intent without a "time" extra is treated as a new folder.
        createdNew = !extras.containsKey("time");
        time = extras.getInt("time", DEFAULT_TIME);
        oldTime = time;
        isAllGrids = extras.getBoolean("allGrids");
        isAllGridsChecked = isAllGrids;
        icon = extras.getByteArray("icon");
        setContentView(R.layout.activity_folder_setup);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.grid_folder_title);
        materialMenu = new MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN);
        materialMenu.setIconState(MaterialMenuDrawable.IconState.ARROW);
        toolbar.setNavigationIcon(materialMenu);
        toolbar.setNavigationOnClickListener(this);
        saveButton = findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new FolderSetupActivity$1(this));

        gridNames = StoreMapOfTables.getMapOfTables(this);
        // Sorting makes the spinner list grids by ascending id.
        linkIds.addAll(gridNames.keySet());
        Collections.sort(linkIds);
        // A grid folder cannot open the grid it sits in, so that grid is left out; a detector
        // folder keeps every grid. For example, grids {0, 2, 5} and table 2 give linkIds [0, 5].
        if (!forBorderDetector) {
            linkIds.remove(Integer.valueOf(table));
        }
        ArrayList<String> names = new ArrayList<>();
        for (Integer id : linkIds) {
            // Names are added in linkIds order, so spinner position i always means grid
            // linkIds.get(i).
            names.add(gridNames.get(id));
        }
        spinner = findViewById(R.id.spinner);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        // The stored link is preselected only if that grid is still offered; otherwise the spinner
        // keeps its first entry.
        if (linkIds.contains(tableToLink)) {
            spinner.setSelection(linkIds.indexOf(tableToLink));
        }
        spinner.setOnItemSelectedListener(new FolderSetupActivity$6(this));

        TextView msTextView = findViewById(R.id.msTextView);
        msTextView.setText(getString(R.string.grid_ms, time));
        slider = findViewById(R.id.slider);
        slider.setProgress(time);
        slider.setOnProgressChangeListener(new FolderSetupActivity$5(this, msTextView));

        CheckBox allGridsCB = findViewById(R.id.allGridsCB);
        allGridsCB.setChecked(isAllGrids);
        allGridsCB.setOnCheckedChangeListener(new FolderSetupActivity$2(this));

        chosenIcon = findViewById(R.id.chosen_icon);
        if (icon != null) {
            chosenIcon.setImageBitmap(BitmapFactory.decodeByteArray(icon, 0, icon.length));
        }
        LinearLayout chooseIconLl = findViewById(R.id.chooseIconLl);
        chooseIconLl.setOnClickListener(new FolderSetupActivity$3(this, chooseIconLl));
        iconGrid = findViewById(R.id.icon_grid);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Each icon in the grid gets its own $4 listener, given the display metrics.
        for (int i = 0; i < ((ViewGroup) iconGrid).getChildCount(); i++) {
            ((ViewGroup) iconGrid).getChildAt(i).setOnClickListener(new FolderSetupActivity$4(this, dm));
        }
        // A new folder can be saved at once, and its navigation icon shows X instead of the arrow.
        if (createdNew) {
            saveButton.setVisibility(View.VISIBLE);
            materialMenu.setIconState(MaterialMenuDrawable.IconState.X);
        }
    }

    /** The navigation icon leaves without saving. */
    @Override
    public void onClick(View v) {
        finish();
    }

    /** Stores the folder cell and goes back. */
    static void saveFolder(FolderSetupActivity activity) {
        FolderData folder = new FolderData();
        folder.setTable(activity.table);
        folder.setRow(activity.row);
        folder.setColumn(activity.column);
        // Type 4 marks a folder; cellIcon and the grid delete query use the same value.
        folder.setType(4);
        // The launch intent holds the linked grid id as text. For example, position 1 with linkIds
        // [0, 5] stores "5", and the name becomes gridNames.get(5).
        folder.setLaunchIntent(chosenGrid(activity, false));
        folder.setName(chosenGrid(activity, true));
        // The delay is read from the slider at save time, not from time.
        activity.time = activity.slider.getProgress();
        folder.setTime(activity.time);
        folder.setAllGrids(activity.isAllGridsChecked);
        // A changed icon is re-encoded from the drawable the ImageView now shows; otherwise the
        // original bytes, possibly null, are kept.
        folder.setIconByteArray(activity.changedIcon
                ? ImageUtils.bitmapToByteArray(ImageUtils.drawableToBitmap(activity.chosenIcon.getDrawable())) : activity.icon);
        new GridsDBAccess(activity).updateCell(folder);
        // This sends nothing unless the floating launcher is running.
        GridConfigFragment.sendCellToLauncher(activity, folder);
        // For a detector folder, row carries the detector id sent as "id"; otherwise the editor
        // reopens on this folder's grid.
        Intent intent = activity.forBorderDetector
                ? new Intent(activity, BorderDetectorActionsActivity.class).putExtra("orientation", activity.isPortrait).putExtra("id", activity.row)
                : new Intent(activity, GridsConfigTabsActivity.class).putExtra("id", activity.table);
        activity.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /** @return the grid chosen in the spinner: its name, or its id as text (tableToLink if none) */
    static String chosenGrid(FolderSetupActivity activity, boolean name) {
        // The position is -1 when there is no spinner or no selection, and that case falls back to
        // tableToLink.
        int position = activity.spinner == null ? -1 : activity.spinner.getSelectedItemPosition();
        int id = position < 0 ? activity.tableToLink : activity.linkIds.get(position);
        return name ? activity.gridNames.get(id) : String.valueOf(id);
    }

    /** Hides the icons to choose from. */
    static void hideIconGrid(FolderSetupActivity activity) {
        activity.iconGrid.setVisibility(View.GONE);
    }

    /** Shows the icons to choose from. */
    static void showIconGrid(FolderSetupActivity activity) {
        activity.iconGrid.setVisibility(View.VISIBLE);
    }
}
