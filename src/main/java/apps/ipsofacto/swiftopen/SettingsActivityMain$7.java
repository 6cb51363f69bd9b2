/*
 * MaterialDialog button callback bound to a SettingsActivityMain. Its positive-button handler does
 * no work of its own.
 */
package apps.ipsofacto.swiftopen;

import com.afollestad.materialdialogs.MaterialDialog;

public class SettingsActivityMain$7
extends MaterialDialog.ButtonCallback {
	// Constants
	private static final long			serialVersionUID = 0L;
	// Other objects
	private final SettingsActivityMain  activity;

	public SettingsActivityMain$7(
			final SettingsActivityMain  activity
	) {
		this.activity = activity;
	}

	@Override
	public void onPositive(final MaterialDialog dialog) {
		// Nothing to do on confirmation
	}
}
