/*
 * Reads the target cell (table, row, column) and its options from the launching extras, then shows
 * one of three string-array lists. currentList records which list is showing, and tags holds the
 * matching tag array, so a tapped position becomes a tag for clickInterface. Back returns from
 * lists 1 and 2 to list 0 before leaving the screen. A shortcut takes a detour:
 * startShortcutsDialog lists the providers, onSelection launches the chosen one for a result, and
 * onActivityResult stores the cell and reopens the calling screen. Each save helper here ends in
 * saveCell.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.ImageUtils;
import apps.ipsofacto.swiftopen.utils.SettingsUtils;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Chooses what a cell (of a grid, or of a border detector when table is -1) holds. List 0 is the
 * kinds of content, list 1 the swift actions and list 2 the toggles; ChooseCellContentActivity$1
 * handles the taps. Cell types: 0 empty, 1 app, 2 shortcut, 3 swift action, 4 folder, 5 toggle.
 */
public class ChooseCellContentActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, MaterialDialog.ListCallback {

    /**
     * Receives the tag from the current tags array rather than a list position.
     */
    public interface ClickInterface {
        void onItemClick(String identifier);

        void onItemLongClick(String identifier);
    }

    /** A shortcut's launch intent is an Intent URI. */
    public static final int TYPE_SHORTCUT = 2;
    /** An action's action is its tag, its launch intent SettingsUtils.getIntForSwiftActionTag of it. */
    public static final int TYPE_ACTION = 3;
    /** A toggle's launch intent is SettingsUtils.getIntForToggleTag of its tag, its action the tag. */
    public static final int TYPE_TOGGLE = 5;
    /**
     * onActivityResult matches this code and ignores results that carry any other.
     */
    static final int SHORTCUT_REQUEST = 1;

    /**
     * 0, 1 or 2: the list that changeListContents loaded last, which onBackPressed checks.
     */
    int currentList;
    Context mContext;
    boolean isPortrait;
    boolean isForBorderDetector;
    boolean allGrids;
    boolean shouldAskPermission;
    int row;
    int column;
    /**
     * For a border detector, onActivityResult sends row back as the detector id, so row carries
     * that id here.
     */
    int table;
    int tableToLink;
    int folderTime;
    byte[] icon;
    ListView listView;
    /**
     * Parallel to the shown labels: list position i maps to tags[i].
     */
    String[] tags;
    ClickInterface clickInterface;
    /**
     * Kept from startShortcutsDialog so onSelection can map a dialog position back to a provider;
     * its order matches the labels list.
     */
    List<ResolveInfo> shortcutProviders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtils.onActivityCreateSetTheme(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        // Missing booleans default to false and missing ints to 0, except orientation (true),
        // tableToLink and folderTime (-1).
        isForBorderDetector = extras.getBoolean("forBorderDetector");
        isPortrait = extras.getBoolean("orientation", true);
        table = extras.getInt("table");
        row = extras.getInt("row");
        column = extras.getInt("column");
        tableToLink = extras.getInt("tableToLink", -1);
        folderTime = extras.getInt("folderTime", -1);
        allGrids = extras.getBoolean("allGrids");
        icon = extras.getByteArray("icon");
        setContentView(R.layout.activity_choose_cell_content);
        listView = findViewById(R.id.contentList);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        clickInterface = new ChooseCellContentActivity$1(this);
        changeListContents(0);
    }

    void changeListContents(int list) {
        currentList = list;
        // Any list number other than 0 or 1 falls to the toggle arrays. Each list's label and tag
        // arrays must have the same length, or a tap can index past tags.
        int labels = list == 0 ? R.array.grid_content_labels : list == 1 ? R.array.grid_action_labels : R.array.grid_toggle_labels;
        tags = getResources().getStringArray(list == 0 ? R.array.grid_content_tags : list == 1 ? R.array.grid_action_tags : R.array.grid_toggle_tags);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(labels)));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        clickInterface.onItemClick(tags[position]);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        clickInterface.onItemLongClick(tags[position]);
        // Returning true consumes the long press, so it is not also handled as a click.
        return true;
    }

    @Override
    public void onBackPressed() {
        if (currentList != 0) {
            changeListContents(0);
        } else {
            super.onBackPressed();
        }
    }

    /** Lists the apps that create shortcuts; the one chosen is asked for a shortcut. */
    void startShortcutsDialog() {
        // Finds the activities that answer ACTION_CREATE_SHORTCUT; with none installed, the dialog
        // shows an empty list.
        shortcutProviders = getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT), 0);
        ArrayList<CharSequence> labels = new ArrayList<>();
        for (ResolveInfo info : shortcutProviders) {
            labels.add(info.loadLabel(getPackageManager()));
        }
        new MaterialDialog.Builder(this).title(R.string.grid_shortcuts_title).items(labels).itemsCallback(this).show();
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        ResolveInfo info = shortcutProviders.get(position);
        // An explicit component from the chosen ResolveInfo, so the system shows no chooser of its
        // own.
        startActivityForResult(new Intent(Intent.ACTION_CREATE_SHORTCUT)
                .setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name)), SHORTCUT_REQUEST);
    }

    /** Stores the shortcut made, then goes back like the other cell kinds. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled provider, another request code or a null result intent stores nothing and
        // stays on this screen.
        if (requestCode != SHORTCUT_REQUEST || resultCode != RESULT_OK || data == null) {
            return;
        }
        CellData cell = newCell(TYPE_SHORTCUT);
        Intent shortcut = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        // toUri(0) turns the intent into the string that the launch intent field holds; a result
        // without an intent stores null.
        cell.setLaunchIntent(shortcut == null ? null : shortcut.toUri(0));
        cell.setName(data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // Only a bitmap icon is taken; without one, the cell's icon bytes stay unset.
        Bitmap bitmap = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        if (bitmap != null) {
            cell.setIconByteArray(ImageUtils.bitmapToByteArray(bitmap));
        }
        saveCell(cell);
        Intent back = isForBorderDetector
                ? new Intent(this, BorderDetectorActionsActivity.class).putExtra("id", row).putExtra("orientation", isPortrait)
                : new Intent(this, GridsConfigTabsActivity.class).putExtra("id", table);
        // CLEAR_TOP removes the screens above an existing instance of the target, this one
        // included.
        startActivity(back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Takes its own coordinates instead of the fields and sets no type or content.
     */
    void saveEmptyCell(int column, int row, int table) {
        CellData cell = new CellData();
        cell.setTable(table);
        cell.setRow(row);
        cell.setColumn(column);
        saveCell(cell);
    }

    void saveActionCell(String tag) {
        CellData cell = newCell(TYPE_ACTION);
        cell.setAction(tag);
        // The launch intent field holds the action's number as text; for example, if the tag maps
        // to 4, it stores "4".
        cell.setLaunchIntent(String.valueOf(SettingsUtils.getIntForSwiftActionTag(tag)));
        cell.setName(labelOf(tag, R.array.grid_action_tags, R.array.grid_action_labels));
        saveCell(cell);
    }

    void saveToggleCell(int toggle) {
        CellData cell = newCell(TYPE_TOGGLE);
        String[] toggleTags = getResources().getStringArray(R.array.grid_toggle_tags);
        cell.setLaunchIntent(String.valueOf(toggle));
        // toggle indexes grid_toggle_tags. An index past the end leaves the action null, and
        // labelOf then finds no match and returns that null as the name.
        cell.setAction(toggle < toggleTags.length ? toggleTags[toggle] : null);
        cell.setName(labelOf(cell.getAction(), R.array.grid_toggle_tags, R.array.grid_toggle_labels));
        saveCell(cell);
    }

    String labelOf(String tag, int tagsArray, int labelsArray) {
        // Finds the tag's position in the tags array and takes the label at the same position. An
        // unknown tag becomes its own name, e.g. "x" not in the array is named "x".
        int index = Arrays.asList(getResources().getStringArray(tagsArray)).indexOf(tag);
        return index < 0 ? tag : getResources().getStringArray(labelsArray)[index];
    }

    CellData newCell(int type) {
        CellData cell = new CellData();
        cell.setTable(table);
        cell.setRow(row);
        cell.setColumn(column);
        cell.setType(type);
        return cell;
    }

    /** Stores the cell, tells the launcher, and notes whether it still needs a permission. */
    void saveCell(CellData cell) {
        // The cell is stored first and then sent, so the database and the launcher get the same
        // cell.
        new GridsDBAccess(this).updateCell(cell);
        GridConfigFragment.sendCellToLauncher(this, cell);
        // Reflects only the most recently saved cell, since each save overwrites it.
        shouldAskPermission = GridsConfigTabsActivity.missingPermission(this, cell) != null;
    }
}
