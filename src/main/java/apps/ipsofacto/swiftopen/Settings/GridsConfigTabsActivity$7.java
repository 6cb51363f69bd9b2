/*
 * Click callback that closes the dialog 150 milliseconds after a button press instead of at once,
 * posting the dismissal through a Handler tied to the Looper of the thread running onClick.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class GridsConfigTabsActivity$7 implements MaterialDialog.SingleButtonCallback {
    public static final long serialVersionUID = 0L;
    public final GridsConfigTabsActivity activity;

    public GridsConfigTabsActivity$7(GridsConfigTabsActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog parameter is final so the posted Runnable can capture it.
     */
    public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
        // Dismiss the dialog after a short delay
        new Handler().postDelayed(new Runnable() {
            private static final long serialVersionUID = 0L;

            public void run() {
                dialog.dismiss();
            }
        }, 150L);
    }
}
