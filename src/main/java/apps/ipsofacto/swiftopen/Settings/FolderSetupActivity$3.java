/*
 * Toggles the icon grid from the choose-icon row. It hides the grid at once when it is shown, and
 * otherwise posts its opening 350 ms later on that row.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.view.View;
import android.widget.LinearLayout;

public class FolderSetupActivity$3 implements View.OnClickListener {
    public static final long serialVersionUID = 0L;

    public final FolderSetupActivity activity;

    public final LinearLayout chooseIconLl;

    public FolderSetupActivity$3(FolderSetupActivity activity, LinearLayout chooseIconLl) {
        this.activity = activity;
        this.chooseIconLl = chooseIconLl;
    }

    @Override
    public void onClick(View v) {
        if (activity.gridVisible) {
            FolderSetupActivity.hideIconGrid(activity);
        } else {
            chooseIconLl.postDelayed(new FolderSetupActivity$3$1(this),
                    350);
        }
        // Flips right away, before a delayed show has run, so the flag tracks the requested state.
        activity.gridVisible = !activity.gridVisible;
    }
}
