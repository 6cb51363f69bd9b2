package apps.ipsofacto.swiftopen.wizard;

import android.os.Handler;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The usage-access dialog's positive button: closes it and opens the usage settings, coming back to
 * the wizard with the chosen side.
 */
public class WizardBDActivity$12 implements MaterialDialog.SingleButtonCallback {
    public final WizardBDActivity this$0;

    public WizardBDActivity$12(WizardBDActivity wizardBDActivity) {
        this.this$0 = wizardBDActivity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        new Handler(Looper.getMainLooper()).post(new DismissAndOpenUsageSettings(this, dialog));
    }
}
