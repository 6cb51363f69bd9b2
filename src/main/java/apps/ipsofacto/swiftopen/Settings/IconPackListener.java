package apps.ipsofacto.swiftopen.Settings;

/**
 * What IconPackApplyTask reads of the icon-pack list callback (AppearanceSettings$3): the settings screen.
 */
class IconPackListener {

    final AppearanceSettingsActivity.AppearanceSettings settings;

    IconPackListener(AppearanceSettingsActivity.AppearanceSettings settings) {
        this.settings = settings;
    }
}
