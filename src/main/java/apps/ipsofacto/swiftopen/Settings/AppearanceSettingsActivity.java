/*
 * Hosts the appearance fragment. Theme and label clicks go to listener classes, while the icon
 * pack and transparency rows open MaterialDialog lists whose choices update the row summaries. The
 * icon-pack list is built with a names list parallel to the adapter's rows. Both the names list
 * and the map of packs go to the list's callback. applyIconPack reads the positions of every
 * type-1 cell from grid_cells, rewrites each cell's icon from the chosen pack, then posts
 * updateSummaries to the UI thread.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import apps.ipsofacto.swiftopen.Database.DatabaseHelper;
import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.IconPackManager;
import apps.ipsofacto.swiftopen.utils.ImageUtils;
import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The launcher's look: dark theme, icon pack, transparency, labels, animation, and the way to the colours.
 */
public class AppearanceSettingsActivity extends AppCompatActivity {

    /** The keys of this screen that a running launcher handles under code 1. */
    static final List<String> LAUNCHER_KEYS = Arrays.asList("dark_theme", "no_labels", "launcher_transparency", "animation");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtils.onActivityCreateSetTheme(this);
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after a recreation the restored fragment is already there.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new AppearanceSettings()).commit();
        }
    }

    public static class AppearanceSettings extends LauncherPreferenceFragment {

        /**
         * The only percentages the transparency dialog can store. The row a user picks is used as
         * the index into this array. The array must stay in ascending order because
         * showTransparencies binary-searches it.
         */
        static final int[] TRANSPARENCIES = {0, 25, 50, 75};

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.appearance_settings);
            findPreference("dark_theme").setOnPreferenceClickListener(new ThemeToggleListener(this));
            findPreference("no_labels").setOnPreferenceClickListener(new ActivityRecreateListener(this));
            findPreference("icon_pack_chooser").setOnPreferenceClickListener(preference -> {
                showIconPacks();
                return true;
            });
            findPreference("launcher_transparency").setOnPreferenceClickListener(preference -> {
                showTransparencies();
                return true;
            });
            // Fills the two summaries once at creation; later changes refresh them through
            // updateSummaries.
            updateSummaries();
        }

        @Override
        List<String> launcherKeys() {
            return LAUNCHER_KEYS;
        }

        void updateSummaries() {
            // applyIconPack also posts this method from its worker; if the fragment has been
            // detached by then, getString and findPreference would have no activity, so it
            // returns.
            if (!isAdded()) {
                return;
            }
            String iconPack = Prefs.getIconPack(getActivity());
            // A stored name not found in the map gives null, and the summary falls back to the
            // system-icons label.
            IconPackManager.IconPack pack = IconPackManager.getInstance(getActivity()).getAvailableIconPacks(false).get(iconPack);
            findPreference("icon_pack_chooser").setSummary(pack != null ? pack.name : getString(R.string.icon_pack_system));
            // Shows the stored percent, e.g. 50 as "50 %". The default is 0 when the value was
            // never set.
            findPreference("launcher_transparency").setSummary(getPreferenceManager().getSharedPreferences()
                    .getInt("launcher_transparency", 0) + " %");
        }

        /** The list of icon packs: position 0 is the system icons, then the installed packs. */
        void showIconPacks() {
            // A HashMap, so the order in which packs are listed below follows its iteration order
            // and is not fixed.
            HashMap<String, IconPackManager.IconPack> iconPacks = IconPackManager.getInstance(getActivity()).getAvailableIconPacks(true);
            // Parallel to the adapter's rows: index 0 is "system", and index k holds the package
            // of the pack on row k. The loop below adds to both in the same order, which keeps
            // them aligned.
            ArrayList<String> iconPacksNames = new ArrayList<>();
            MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(
                    new AppearanceSettingsActivity$AppearanceSettings$3(this, iconPacksNames, iconPacks));
            iconPacksNames.add("system");
            adapter.add(new MaterialSimpleListItem.Builder(getActivity()).content(R.string.icon_pack_system)
                    .icon(R.drawable.ic_launcher).build());
            for (IconPackManager.IconPack pack : iconPacks.values()) {
                iconPacksNames.add(pack.packageName);
                MaterialSimpleListItem.Builder item = new MaterialSimpleListItem.Builder(getActivity()).content(pack.name);
                // getApplicationIcon throws if the package can't be found, for example when it was
                // removed after listing; the row then gets the app's own launcher icon.
                try {
                    item.icon(getActivity().getPackageManager().getApplicationIcon(pack.packageName));
                } catch (Exception e) {
                    item.icon(R.drawable.ic_launcher);
                }
                adapter.add(item.build());
            }
            new MaterialDialog.Builder(getActivity()).title(R.string.icon_pack_title).adapter(adapter, null).show();
        }

        void showTransparencies() {
            // Finds the row of the stored value. A value not in the array gives a negative result,
            // e.g. 30 gives -3 (insertion point 2), and that result is passed on as the selected
            // index.
            int current = Arrays.binarySearch(TRANSPARENCIES, getPreferenceManager().getSharedPreferences().getInt("launcher_transparency", 0));
            new MaterialDialog.Builder(getActivity()).title(R.string.transparency_title).items(R.array.transparency_entries)
                    .itemsCallbackSingleChoice(current, (dialog, itemView, which, text) -> {
                        // which is the chosen row, so the third row stores 50. apply() updates the
                        // in-memory preferences at once, so updateSummaries on the next line
                        // already reads the new value.
                        getPreferenceManager().getSharedPreferences().edit().putInt("launcher_transparency", TRANSPARENCIES[which]).apply();
                        updateSummaries();
                        // Returning true accepts the selection.
                        return true;
                    }).show();
        }

        /** Restyles the screen (a new activity with the current theme). */
        void recreateActivity() {
            ThemeUtils.updateActivityTheme(getActivity());
        }

        /**
         * Runs off the UI thread: gives every app cell of the grids the pack's icon for its app (none, so the
         * app's own icon, for the system icons or when the pack has no icon for it), then shows the choice.
         */
        void applyIconPack(IconPackManager.IconPack iconPack) {
            // Application context, so the database access objects hold no reference to the
            // activity while the work runs.
            Context context = getActivity().getApplicationContext();
            GridsDBAccess gridsDBAccess = new GridsDBAccess(context);
            // All positions are collected and the cursor is closed before any update. This keeps
            // the loop below from writing to grid_cells while it is still being read.
            List<int[]> positions = new ArrayList<>();
            // Type 1 selects app cells, the kind that getImageResource in
            // BorderDetectorActionsActivity gives the app placeholder.
            try (Cursor c = DatabaseHelper.getInstance(context).getReadableDatabase().query("grid_cells",
                    new String[]{"table_id", "row_index", "column_index"}, "type=?", new String[]{"1"}, null, null, null)) {
                while (c.moveToNext()) {
                    positions.add(new int[]{c.getInt(0), c.getInt(1), c.getInt(2)});
                }
            }
            for (int[] position : positions) {
                CellData cell = gridsDBAccess.getCellData(position[0], position[1], position[2]);
                // The cell's action is passed as the package to look up. With no pack, or no icon
                // for that package, icon stays null.
                Drawable icon = iconPack == null ? null : iconPack.getDrawableIconForPackage(cell.getAction(), null);
                // The drawable is turned into a bitmap and then into bytes for storage. A null
                // icon clears the stored bytes, so the cell has no icon of its own.
                cell.setIconByteArray(icon == null ? null : ImageUtils.bitmapToByteArray(ImageUtils.drawableToBitmap(icon)));
                gridsDBAccess.updateCell(cell);
            }
            // The fragment may have been detached while the worker ran; then there is no activity
            // to post to, and the summary refresh is skipped.
            if (getActivity() != null) {
                getActivity().runOnUiThread(this::updateSummaries);
            }
        }
    }
}
