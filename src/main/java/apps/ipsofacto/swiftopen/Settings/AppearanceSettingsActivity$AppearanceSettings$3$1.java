package apps.ipsofacto.swiftopen.Settings;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The system icons were chosen (AppearanceSettings$3, position 0): its named twin IconPackApplyTask does
 * the work, for the list callback's settings screen.
 */
public class AppearanceSettingsActivity$AppearanceSettings$3$1 extends IconPackApplyTask {

    public AppearanceSettingsActivity$AppearanceSettings$3$1(AppearanceSettingsActivity$AppearanceSettings$3 owner, MaterialDialog progressDialog) {
        super(new IconPackListener(owner.this$0), progressDialog);
    }
}
