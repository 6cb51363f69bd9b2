/*
 * Click listener that calls SettingsActivityMain.restartWalkthrough with its activity, true and 0
 * whenever the clicked view is tapped.
 */
package apps.ipsofacto.swiftopen;

import android.view.View;

public class SettingsActivityMain$8
implements View.OnClickListener {
	// Constants
	private static final long serialVersionUID = 0L;
	// Other objects
	private final SettingsActivityMain activity;

	public SettingsActivityMain$8(final SettingsActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		SettingsActivityMain.restartWalkthrough(activity, true, 0);
	}

}
