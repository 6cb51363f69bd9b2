/*
 * Dismissal listener for a showcase sequence that turns off the apps-shortcuts showcase preference
 * only when the dismissed item is the view passed in as lastShowcase.
 */
package apps.ipsofacto.swiftopen.Settings;

import apps.ipsofacto.swiftopen.utils.Prefs;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class GridsConfigTabsActivity$4 implements MaterialShowcaseSequence.OnSequenceItemDismissedListener {
    public static final long serialVersionUID = 0L;
    public final GridsConfigTabsActivity activity;
    public final MaterialShowcaseView lastShowcase;

    public GridsConfigTabsActivity$4(GridsConfigTabsActivity activity, MaterialShowcaseView lastShowcase) {
        this.activity = activity;
        this.lastShowcase = lastShowcase;
    }

    public void onDismiss(MaterialShowcaseView showcase, int position) {
        // This is a reference comparison, not equals; dismissing any other item, at any position,
        // leaves the preference unchanged.
        if (showcase == this.lastShowcase) {
            Prefs.setShowAppsShortcutsShowcase(this.activity.mContext, false);
        }
    }
}
