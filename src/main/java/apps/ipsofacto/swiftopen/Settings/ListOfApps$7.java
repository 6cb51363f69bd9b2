/*
 * Filters the app list as the user types or submits a search, passing the text to the adapter's
 * filter.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.widget.SearchView;

public class ListOfApps$7 implements SearchView.OnQueryTextListener {
    public final ListOfApps this$0;

    public ListOfApps$7(ListOfApps listOfApps) {
        this.this$0 = listOfApps;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this$0.adapter.getFilter().filter(query);
        // Returning true tells the SearchView the submit is handled.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        this$0.adapter.getFilter().filter(newText);
        return true;
    }
}
