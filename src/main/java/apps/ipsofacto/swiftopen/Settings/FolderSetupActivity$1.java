/*
 * Click listener that saves the folder by handing its stored activity to
 * FolderSetupActivity.saveFolder; it holds no state beyond that activity reference.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.view.View;

public class FolderSetupActivity$1 implements View.OnClickListener {
    public static final long serialVersionUID = 0L;

    public final FolderSetupActivity activity;

    public FolderSetupActivity$1(FolderSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FolderSetupActivity.saveFolder(activity);
    }
}
