package apps.ipsofacto.swiftopen.Settings;

import apps.ipsofacto.swiftopen.utils.Prefs;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class GridsConfigTabsActivity$4 implements MaterialShowcaseSequence.OnSequenceItemDismissedListener {
    public static final long serialVersionUID = 0L;
    public final GridsConfigTabsActivity activity;
    public final MaterialShowcaseView lastShowcase;

    public GridsConfigTabsActivity$4(GridsConfigTabsActivity paramGridsConfigTabsActivity, MaterialShowcaseView paramMaterialShowcaseView) {
        this.activity = paramGridsConfigTabsActivity;
        this.lastShowcase = paramMaterialShowcaseView;
    }

    public void onDismiss(MaterialShowcaseView paramMaterialShowcaseView, int paramInt) {
        // This is a reference comparison. Only dismissing the last showcase of the sequence clears
        // the preference; dismissing earlier items leaves it on.
        if (paramMaterialShowcaseView == this.lastShowcase) {
            Prefs.setShowAppsShortcutsShowcase(this.activity.mContext, false);
        }
    }
}
