/*
 * Fallback refresh that hides the progress bar and redraws the list, acting only while
 * ListOfApps$5 has not finished.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.view.View;
import android.widget.ProgressBar;

public class ListOfApps$6 implements Runnable {
    public final ListOfApps this$0;
    public final ProgressBar val$progressBar;

    public ListOfApps$6(ListOfApps listOfApps, ProgressBar progressBar) {
        this.this$0 = listOfApps;
        val$progressBar = progressBar;
    }

    @Override
    public void run() {
            // listUpdated is set by ListOfApps$5 once its load completes.
            if (!this$0.listUpdated) {
                val$progressBar.setVisibility(View.GONE);
                this$0.adapter.notifyDataSetChanged();
            }
    }
}
