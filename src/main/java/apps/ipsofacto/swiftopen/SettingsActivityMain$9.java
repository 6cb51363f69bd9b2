/*
 * Click listener that passes its activity, 0 and the stored flags to
 * SettingsActivityMain.showMissingPermissions.
 */
package apps.ipsofacto.swiftopen;

import android.view.View;

public class SettingsActivityMain$9
implements View.OnClickListener {
	// Constants
	private static final long serialVersionUID = 0L;
	// Other objects
	private final SettingsActivityMain activity;
	/**
	 * Only the array reference is kept, so changes its owner makes later are seen on the next
	 * click.
	 */
	private final boolean[] missingPermissions;

	public SettingsActivityMain$9(final SettingsActivityMain activity,
									 final boolean[] missingPermissions
	) {
		this.activity           = activity;
		this.missingPermissions = missingPermissions;
	}

	@Override
	public void onClick(final View v) {
		SettingsActivityMain.showMissingPermissions(activity, 0, missingPermissions);
	}

}
