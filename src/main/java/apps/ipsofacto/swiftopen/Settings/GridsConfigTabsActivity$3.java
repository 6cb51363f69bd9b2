/*
 * Receiver that, on any broadcast it gets, finishes the activity held in mContext and starts it
 * again from its own launch intent.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GridsConfigTabsActivity$3 extends BroadcastReceiver {
    public static final long serialVersionUID = 0L;
    public final GridsConfigTabsActivity activity;

    public GridsConfigTabsActivity$3(GridsConfigTabsActivity activity) {
        this.activity = activity;
    }

    /**
     * mContext must hold an Activity; otherwise each of the casts below throws ClassCastException.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Restart the activity with its original intent
        ((Activity) this.activity.mContext).finish();
        ((Activity) this.activity.mContext).startActivity(((Activity) this.activity.mContext).getIntent());
    }
}
