/*
 * Runnable that applies the current theme to the listener's settings activity; ThemeToggleListener
 * schedules it 150 ms after a toggle.
 */
package apps.ipsofacto.swiftopen.Settings;

import apps.ipsofacto.swiftopen.utils.ThemeUtils;

class ThemeApplyTask implements Runnable {

    private final ThemeToggleListener listener;

    public void run() {
        ThemeUtils.updateActivityTheme(listener.settings.getActivity());
    }

    ThemeApplyTask(ThemeToggleListener listener) {
        super();
        this.listener = listener;
    }

}
