/*
 * Long-pressing one of the first five settings list rows opens a HelpDialog with that row's help
 * text, built on the activity's mContext.
 */
package apps.ipsofacto.swiftopen;

import android.view.View;
import android.widget.AdapterView;

import apps.ipsofacto.swiftopen.utils.HelpDialog;

public class SettingsActivityMain$5
implements AdapterView.OnItemLongClickListener {
	// Constants
	private static final long serialVersionUID = 0L;
	// Other objects
	private final SettingsActivityMain activity;

	public SettingsActivityMain$5(final SettingsActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(
			final AdapterView<?> parent,
			final View		     v,
			final int            index,
			final long           id) {
		// Positions 0 to 4 each map to one help string. Any other position opens no dialog, but
		// the press is still consumed.
		switch (index) {
			case 0:
				new HelpDialog(activity.mContext, R.string.help_apps_shortcuts);
				break;
			case 1:
				new HelpDialog(activity.mContext, R.string.help_detector);
				break;
			case 2:
				new HelpDialog(activity.mContext, R.string.help_resize_window);
				break;
			case 3:
				new HelpDialog(activity.mContext, R.string.help_appearance);
				break;
			case 4:
				new HelpDialog(activity.mContext, R.string.help_advanced);
				break;
		}

		// Returning true marks the long press as handled, so the list does not also treat it as a
		// click.
		return true;
	}

}
