/*
 * Runnable that starts a left/right swap of grids in the database and listens for its end: it
 * registers swapLRReceiver, then hands the ids and row and column counts to
 * GridsDBAccess.swapLeftAndRight.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import apps.ipsofacto.swiftopen.Database.GridsDBAccess;

import java.util.ArrayList;

public class GridsConfigTabsActivity$5 implements Runnable {
    public static final long serialVersionUID = 0L;
    public final GridsConfigTabsActivity activity;
    public final ArrayList<Integer> listOfIds;
    public final int numberOfRows;
    public final int numberOfColumns;

    public GridsConfigTabsActivity$5(GridsConfigTabsActivity activity, ArrayList<Integer> listOfIds, int numberOfRows, int numberOfColumns) {
        this.activity = activity;
        this.listOfIds = listOfIds;
        this.numberOfRows = numberOfRows;
        this.numberOfColumns = numberOfColumns;
    }

    @Override
    public void run() {
        // Registering before the swap means the receiver is already in place whenever the finished
        // broadcast is sent; the action is the package name followed by ".swap_lr_finished".
        LocalBroadcastManager.getInstance(this.activity.mContext).registerReceiver(this.activity.swapLRReceiver, new IntentFilter(this.activity.getPackageName() + ".swap_lr_finished"));
        new GridsDBAccess(this.activity.mContext).swapLeftAndRight(this.listOfIds, this.numberOfRows, this.numberOfColumns);
    }
}
