/*
 * Shows the installed apps for one cell of grid table at row and column, which are taken from the
 * intent extras; the list is filled by the worker ListOfApps$5 and searched through $7. Every tap
 * goes through onItemClick: a single pick is passed to $4 and then sent to the launcher. In
 * multiple mode, onClick writes selectedApps to the cells in freeCells in the order selected.
 * findFreeCells runs before the list gets any listener, since it sets maxSelected and
 * numberOfColumns. The border-detector variant hides multiple selection and keeps maxSelected at
 * 1.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.IconPackManager;
import apps.ipsofacto.swiftopen.utils.ImageUtils;
import apps.ipsofacto.swiftopen.utils.Prefs;

import com.afollestad.materialdialogs.MaterialDialog;
import com.balysv.materialmenu.MaterialMenuDrawable;

import java.util.ArrayList;

/**
 * Picks the app of a cell ($4). With multiple selection on, it picks up to maxSelected apps: the
 * cell tapped in the editor and each empty cell after it (row by row) get one, in the order
 * picked, when the toolbar's check is tapped.
 */
public class ListOfApps extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    Context mContext;
    boolean multipleSelect;
    boolean forBorderDetector;
    boolean isPortrait;
    boolean listUpdated;
    int row;
    int column;
    int table;
    /**
     * -1 when the "tableToLink" extra is absent.
     */
    int tableToLink;
    int maxSelected;
    ArrayList<CellData> selectedApps = new ArrayList<>();
    /** The cells the selected apps go to, as row * columns + column. */
    ArrayList<Integer> freeCells = new ArrayList<>();
    /**
     * Set in findFreeCells and used in onClick to split a cell index back into row and column. It
     * stays 0 when findFreeCells returns early for the border detector.
     */
    int numberOfColumns;
    MaterialMenuDrawable materialMenu;
    ListView listView;
    AppsListAdapter adapter;
    ListOfApps$4 appClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        // Orientation defaults to portrait when the extra is absent; row, column and table default
        // to 0.
        isPortrait = extras.getBoolean("orientation", true);
        row = extras.getInt("row");
        column = extras.getInt("column");
        table = extras.getInt("table");
        forBorderDetector = extras.getBoolean("forBorderDetector");
        tableToLink = extras.getInt("tableToLink", -1);
        setContentView(R.layout.activity_list_of_apps);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.grid_apps_title);
        materialMenu = new MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN);
        materialMenu.setIconState(MaterialMenuDrawable.IconState.ARROW);
        toolbar.setNavigationIcon(materialMenu);
        toolbar.setNavigationOnClickListener(this);

        SwitchCompat multipleCb = findViewById(R.id.multipleCb);
        TextView multipleTv = findViewById(R.id.multipleTv);
        // Runs before the switch and list get their listeners, so maxSelected and freeCells are
        // ready before the first pick.
        findFreeCells();
        if (forBorderDetector) {
            // The switch is disabled as well as hidden, so multiple selection cannot be turned on
            // for the border detector.
            multipleCb.setEnabled(false);
            findViewById(R.id.multipleLl).setVisibility(View.GONE);
        }
        multipleCb.setOnCheckedChangeListener(new ListOfApps$3(this, multipleTv));
        multipleTv.setOnClickListener(new ListOfApps$2(this, multipleCb));

        ArrayList<CellData> adapterList = new ArrayList<>();
        adapter = new AppsListAdapter(this, adapterList);
        listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        // $4 is not the list's listener itself; onItemClick wraps it so the launcher can be told
        // after a single pick.
        appClick = new ListOfApps$4(this, multipleCb, multipleTv);
        listView.setOnItemClickListener(this);
        ((SearchView) findViewById(R.id.searchView)).setOnQueryTextListener(new ListOfApps$7(this));

        ProgressBar progressBar = findViewById(R.id.progressBar);
        // The list is filled off the main thread into adapterList, and $6 runs with the progress
        // bar three seconds later.
        new Thread(new ListOfApps$5(this, adapterList, progressBar)).start();
        listView.postDelayed(new ListOfApps$6(this, progressBar), 3000);

        if (!forBorderDetector && Prefs.isShowAutoconfigChooseApps(this)) {
            View view = GridsConfigTabsActivity.dontShowAgainView(this, R.string.grid_choose_apps_info);
            new MaterialDialog.Builder(this).title(R.string.grid_multiple).customView(view, true).positiveText(android.R.string.ok)
                    .callback(new ListOfApps$1(this, view.findViewById(R.id.dontShowAgainCB))).show();
        }
    }

    /** The tapped cell, then the empty cells after it; their number is maxSelected. */
    void findFreeCells() {
        // maxSelected is 1 until the scan; the border-detector case returns here and leaves
        // freeCells empty.
        maxSelected = 1;
        if (forBorderDetector) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int rows = Integer.parseInt(prefs.getString("numberOfRows", "4"));
        numberOfColumns = Integer.parseInt(prefs.getString("numberOfColumns", "3"));
        GridsDBAccess db = new GridsDBAccess(this);
        // start is the tapped cell's index in row-major order: row 1, column 2 in a 3-column grid
        // gives 5.
        int start = row * numberOfColumns + column;
        for (int i = start; i < rows * numberOfColumns; i++) {
            // The tapped cell is always taken, even when it is filled; later cells are taken only
            // when their type is 0. Example: in a 4x3 grid with start 5 and cells 7 and 10 empty,
            // freeCells is [5, 7, 10] and maxSelected is 3.
            if (i == start || db.getCellData(table, i / numberOfColumns, i % numberOfColumns).getType() == 0) {
                freeCells.add(i);
            }
        }
        maxSelected = freeCells.size();
    }

    /** A single pick is stored by $4; the launcher is told of it here. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read before the call, so the mode in force at the tap decides whether the launcher is
        // told.
        boolean single = !multipleSelect;
        appClick.onItemClick(parent, view, position, id);
        if (single) {
            GridConfigFragment.sendCellToLauncher(this, (CellData) parent.getItemAtPosition(position));
        }
    }

    /** The toolbar icon: with apps selected it stores them, else it goes back. */
    @Override
    public void onClick(View v) {
        if (!multipleSelect || selectedApps.isEmpty()) {
            finish();
            return;
        }
        GridsDBAccess db = new GridsDBAccess(this);
        // The i-th selected app goes to the i-th free cell, so selectedApps must be no longer than
        // freeCells. With freeCells [5, 7, 10] and 3 columns, the second app lands at row 2,
        // column 1.
        for (int i = 0; i < selectedApps.size(); i++) {
            CellData app = selectedApps.get(i);
            app.setTable(table);
            app.setRow(freeCells.get(i) / numberOfColumns);
            app.setColumn(freeCells.get(i) % numberOfColumns);
            // Every stored pick gets type 1, so findFreeCells no longer counts that cell as empty
            // (type 0).
            app.setType(1);
            String iconPack = Prefs.getIconPack(this);
            // With the "system" icon pack no drawable is looked up and the app keeps its current
            // icon. Otherwise the pack's icon for the package in the app's action replaces that
            // icon when the pack has one.
            IconPackManager.IconPack pack = iconPack.equals("system") ? null
                    : IconPackManager.getInstance(this).getAvailableIconPacks(false).get(iconPack);
            Drawable drawable = pack == null ? null : pack.getDrawableIconForPackage(app.getAction(), null);
            if (drawable != null) {
                app.setIconByteArray(ImageUtils.bitmapToByteArray(ImageUtils.drawableToBitmap(drawable)));
            }
            db.updateCell(app);
            // The database is written first, then the launcher is told of the same cell.
            GridConfigFragment.sendCellToLauncher(this, app);
        }
        // CLEAR_TOP closes the activities above an editor already in the task, and the editor
        // opens on grid table.
        startActivity(new Intent(this, GridsConfigTabsActivity.class).putExtra("id", table).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
