/*
 * Rows for a list of apps. The filtering happens in notifyDataSetChanged, not in the Filter: each
 * call rebuilds shown from a snapshot of apps, keeping apps whose name contains the query,
 * ignoring case. The Filter only carries the query string across to publishResults on the UI
 * thread. The checked set of action strings and the full flag control only each row's checkbox and
 * dimming.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.CellData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * ListOfApps' rows: icon, name and, in multiple selection, the checkBox of each app. The rows
 * shown are taken from the apps list on each notifyDataSetChanged (on the UI thread), filtered by
 * name; once full, the unchecked rows are dimmed.
 */
public class AppsListAdapter extends BaseAdapter implements Filterable {

    final Context mContext;
    /**
     * Held by reference, not copied. Apps the owner adds later appear on the next
     * notifyDataSetChanged.
     */
    final List<CellData> apps;
    /**
     * What getCount and getItem read; it is replaced as a whole on each rebuild, never changed in
     * place.
     */
    List<CellData> shown = new ArrayList<>();
    /**
     * The empty query matches every app with a name, since contains("") is always true.
     */
    CharSequence query = "";
    boolean multipleSelection;
    boolean full;
    /**
     * Holds cell action strings, which getView compares with app.getAction(). The pkg given to
     * setAppChecked must therefore be that same string for a row to show as checked.
     */
    final HashSet<String> checked = new HashSet<>();

    public AppsListAdapter(Context context, List<CellData> apps) {
        mContext = context;
        this.apps = apps;
    }

    public void setMultipleSelection(boolean multipleSelection) {
        this.multipleSelection = multipleSelection;
    }

    /** Marks the app of package pkg checked or not; unchecking one makes room again. */
    public void setAppChecked(String pkg, boolean isChecked) {
        if (isChecked) {
            checked.add(pkg);
        } else {
            checked.remove(pkg);
            // Clears full without a refresh, so rows stay dimmed until the next
            // notifyDataSetChanged.
            full = false;
        }
    }

    public void setFull() {
        // Refreshes at once, so the unchecked rows dim as soon as the limit is reached.
        full = true;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        ArrayList<CellData> matching = new ArrayList<>();
        String lower = query.toString().toLowerCase();
        // Iterates over a snapshot of apps rather than the list itself.
        for (CellData app : new ArrayList<>(apps)) {
            // Apps with a null name are never shown, even for an empty query. toLowerCase uses the
            // default locale on both sides.
            if (app.getName() != null && app.getName().toLowerCase().contains(lower)) {
                matching.add(app);
            }
        }
        shown = matching;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public CellData getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an app's id changes whenever the filter changes which
        // rows are shown.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one; every field below is set again, because
        // the row may still hold another app's values.
        View row = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(R.layout.list_item_app, parent, false);
        CellData app = getItem(position);
        ((TextView) row.findViewById(R.id.appName)).setText(app.getName());
        ((ImageView) row.findViewById(R.id.appIcon)).setImageDrawable(GridConfigFragment.cellIcon(mContext, app));
        CheckBox checkBox = row.findViewById(R.id.checkBox);
        // The checkbox state is set even when the box is hidden, so a recycled row never keeps the
        // previous app's check.
        boolean isChecked = checked.contains(app.getAction());
        checkBox.setVisibility(multipleSelection ? View.VISIBLE : View.GONE);
        checkBox.setChecked(isChecked);
        // Alpha is 0.4 only in multiple selection, when full, for an unchecked row; any other row
        // is reset to 1, which recycled rows need.
        row.setAlpha(multipleSelection && full && !isChecked ? 0.4f : 1f);
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Runs on a worker thread and only passes the constraint through, turning null
                // into "".
                results.values = constraint == null ? "" : constraint;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread, where the stored query drives the rebuild in
                // notifyDataSetChanged.
                query = (CharSequence) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
