package apps.ipsofacto.swiftopen.Settings;

/**
 * Closes the icon-pack worker's progress dialog on the UI thread: its named twin ProgressDismissTask.
 */
public class AppearanceSettingsActivity$AppearanceSettings$3$2$1 extends ProgressDismissTask {

    public AppearanceSettingsActivity$AppearanceSettings$3$2$1(AppearanceSettingsActivity$AppearanceSettings$3$2 owner) {
        super(new ProgressDialogListener(owner.val$progressDialog1));
    }
}
