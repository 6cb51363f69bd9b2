/*
 * Listens to a MaterialShowcaseSequence and stores false for the settings-showcase preference once
 * its final view is dismissed.
 */
package apps.ipsofacto.swiftopen;

import apps.ipsofacto.swiftopen.utils.Prefs;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class SettingsActivityMain$6
implements MaterialShowcaseSequence.OnSequenceItemDismissedListener {
	// Constants
	private static final long serialVersionUID = 0L;
	// Other objects
	private final SettingsActivityMain            activity;
	private final MaterialShowcaseView            lastShowcase;

	public SettingsActivityMain$6(
			final SettingsActivityMain            activity,
			final MaterialShowcaseView            lastShowcase) {
		this.activity     = activity;
		this.lastShowcase = lastShowcase;
	}

	@Override
	public void onDismiss(
			final MaterialShowcaseView		     itemView,
			final int				             position) {
		// This is an identity comparison against the view given at construction. Dismissals of
		// earlier views in the sequence leave the preference untouched.
		if (itemView == lastShowcase) {
			Prefs.setShowSettingsShowcase(activity.mContext, false);
		}
	}
}
