/*
 * Builds a dialog for one folder cell of the fragment's grid. It has a spinner of the other grids
 * the folder can open, a delay slider, an all-grids checkbox and an icon picker that takes the
 * place of the other fields. The fields keep the widgets and the current choices, and the numbered
 * listener classes get this object to reach them. saveFolder reads them back into folder, writes
 * it to the database, sends it to the launcher and rebinds its cell view.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import apps.ipsofacto.swiftopen.CustomViews.CellView;
import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.FolderData;
import apps.ipsofacto.swiftopen.utils.ImageUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Edits a folder cell of the editor in place (the grid it opens, its delay, all grids, its icon);
 * opened by letting go a long-pressed folder on itself. Save stores it ($10), cancel closes ($9).
 */
public class SetupFolderDialog {

    final GridConfigFragment fragment;
    final FolderData folder;
    DisplayMetrics dm;
    ImageView chosenIcon;
    boolean gridVisible;
    View iconGrid;
    Spinner spinner;
    DiscreteSeekBar slider;
    View decideRL;
    View chooseTableTV;
    View allGridsCB;
    boolean isAllGridsChecked;
    /**
     * Sorted ids of the grids the folder can open, without the folder's own grid; spinner position
     * i corresponds to linkIds.get(i).
     */
    ArrayList<Integer> linkIds = new ArrayList<>();
    HashMap<Integer, String> gridNames;

    public SetupFolderDialog(GridConfigFragment fragment, FolderData folder) {
        this.fragment = fragment;
        this.folder = folder;
        dm = fragment.getResources().getDisplayMetrics();
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.dialog_setup_folder, null);
        iconGrid = view.findViewById(R.id.icon_grid);
        decideRL = view.findViewById(R.id.decideRL);
        chooseTableTV = view.findViewById(R.id.chooseTableTV);

        gridNames = StoreMapOfTables.getMapOfTables(fragment.getActivity());
        linkIds.addAll(gridNames.keySet());
        Collections.sort(linkIds);
        // Removed by value through Integer.valueOf, not by index. Example: ids [0, 2, 5] with the
        // folder on grid 2 leave [0, 5].
        linkIds.remove(Integer.valueOf(folder.getTable()));
        ArrayList<String> names = new ArrayList<>();
        for (Integer id : linkIds) {
            names.add(gridNames.get(id));
        }
        spinner = view.findViewById(R.id.spinner);
        spinner.setAdapter(new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
        // When the current target is not in the list, for example when it is the folder's own
        // grid, the spinner keeps its default selection.
        if (linkIds.contains(folder.getTableId())) {
            spinner.setSelection(linkIds.indexOf(folder.getTableId()));
        }

        TextView msTextView = view.findViewById(R.id.msTextView);
        // The delay shown is filled into the grid_ms format string.
        msTextView.setText(fragment.getString(R.string.grid_ms, folder.getTime()));
        slider = view.findViewById(R.id.slider);
        slider.setProgress(folder.getTime());
        slider.setOnProgressChangeListener(new SetupFolderDialog$1(this, msTextView));

        isAllGridsChecked = folder.isAllGrids();
        allGridsCB = view.findViewById(R.id.allGridsCB);
        ((CheckBox) allGridsCB).setChecked(isAllGridsChecked);
        ((CheckBox) allGridsCB).setOnCheckedChangeListener(new SetupFolderDialog$5(this));

        chosenIcon = view.findViewById(R.id.chosen_icon);
        // A folder without stored icon bytes keeps the layout's default image.
        if (folder.getIconByteArray() != null) {
            chosenIcon.setImageBitmap(BitmapFactory.decodeByteArray(folder.getIconByteArray(), 0, folder.getIconByteArray().length));
        }
        LinearLayout chooseIconLl = view.findViewById(R.id.choose_icon_ll);
        chooseIconLl.setOnClickListener(new SetupFolderDialog$7(this, chooseIconLl));
        // Every child of the icon grid gets its own instance of the same listener class $8.
        for (int i = 0; i < ((ViewGroup) iconGrid).getChildCount(); i++) {
            ((ViewGroup) iconGrid).getChildAt(i).setOnClickListener(new SetupFolderDialog$8(this));
        }

        // autoDismiss(false) means neither button closes the dialog by itself; closing is left to
        // $10 and $9.
        new MaterialDialog.Builder(fragment.getActivity()).title(R.string.grid_folder_title).customView(view, true)
                .positiveText(R.string.grid_save).negativeText(R.string.grid_cancel).autoDismiss(false)
                .onPositive(new SetupFolderDialog$10(this)).onNegative(new SetupFolderDialog$9(this)).show();
    }

    /** Stores the folder as set in the dialog and shows it in its cell. */
    static void saveFolder(SetupFolderDialog setup, MaterialDialog dialog) {
        FolderData folder = setup.folder;
        int position = setup.spinner.getSelectedItemPosition();
        // A negative position, as when the spinner has no items, keeps the current target.
        // Example: position 1 with linkIds [0, 5] links grid 5.
        int link = position < 0 ? folder.getTableId() : setup.linkIds.get(position);
        // The target id is stored as text in the launch intent. The name comes from gridNames, so
        // it is null for an id that is not in the map.
        folder.setLaunchIntent(String.valueOf(link));
        folder.setName(setup.gridNames.get(link));
        folder.setTime(setup.slider.getProgress());
        folder.setAllGrids(setup.isAllGridsChecked);
        // The icon is taken from whatever the image view shows, so the chosen picture or the
        // default one is stored as bytes.
        folder.setIconByteArray(ImageUtils.bitmapToByteArray(ImageUtils.drawableToBitmap(setup.chosenIcon.getDrawable())));
        new GridsDBAccess(setup.fragment.getActivity()).updateCell(folder);
        GridConfigFragment.sendCellToLauncher(setup.fragment.getActivity(), folder);
        ViewGroup grid = (ViewGroup) setup.fragment.gridLayout;
        // The cell view is found by its row-major index in the fragment's grid layout: row 2,
        // column 1 with 3 columns is child 7.
        setup.fragment.bindCell((CellView) grid.getChildAt(folder.getRow() * setup.fragment.numberOfColumns + folder.getColumn()));
    }

    /** Hides the icons to choose from and shows the other settings again. */
    static void hideIconGrid(SetupFolderDialog setup) {
        // Runs $13 directly on the calling thread instead of posting it.
        new SetupFolderDialog$13(setup).run();
    }

    /** Shows the icons to choose from in place of the other settings. */
    static void showIconGrid(SetupFolderDialog setup) {
        setup.iconGrid.setVisibility(View.VISIBLE);
        setup.spinner.setVisibility(View.GONE);
        setup.slider.setVisibility(View.GONE);
        setup.decideRL.setVisibility(View.GONE);
        setup.chooseTableTV.setVisibility(View.GONE);
        setup.allGridsCB.setVisibility(View.GONE);
    }
}
