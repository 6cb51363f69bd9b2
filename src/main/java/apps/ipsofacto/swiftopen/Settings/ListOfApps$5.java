/*
 * Reads installed apps from the database into the list shared with ListOfApps, then posts the UI
 * update to the list view's thread. The database read runs on whichever thread calls run().
 */
package apps.ipsofacto.swiftopen.Settings;

import android.view.View;
import android.widget.ProgressBar;

import apps.ipsofacto.swiftopen.Database.InstalledAppsDBAccess;

import java.util.List;

public class ListOfApps$5 implements Runnable {
    public final ListOfApps this$0;
    public final List val$apps;
    public final ProgressBar val$progressBar;

    public ListOfApps$5(ListOfApps listOfApps, List apps, ProgressBar progressBar) {
        this.this$0 = listOfApps;
        val$apps = apps;
        val$progressBar = progressBar;
    }

    @Override
    public void run() {
            InstalledAppsDBAccess access = new InstalledAppsDBAccess(this$0.mContext);
            // Appends to the list; entries already there are kept.
            val$apps.addAll(access.getInstalledApps(this$0.mContext));
            // Update the list on the UI thread once the apps are loaded
            this$0.listView.post(new Runnable() {
                @Override
                public void run() {
                    val$progressBar.setVisibility(View.GONE);
                    this$0.adapter.notifyDataSetChanged();
                    // Lets a later ListOfApps$6 run skip its own refresh.
                    this$0.listUpdated = true;
                }
            });
    }
}
