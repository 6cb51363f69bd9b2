/*
 * Loads the floating launcher's settings into fields in initSettings, which must run first because
 * every update method and getBackgroundColor read the preferences it stores. Getters return the
 * cached values, update methods re-read one preference, and setters overwrite a field without
 * writing anything back. Several values are converted on the way in, and the colours fall back to
 * resource defaults unless Prefs reports that the user changed them.
 */
package apps.ipsofacto.swiftopen.Floating;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.SettingsUtils;

/**
 * The floating launcher's settings, read from the default preferences that the settings screens
 * write (first-run defaults in SettingsActivityMain$12). Transparency is stored as 0-100 and kept
 * here as a 0-255 alpha.
 */
public class SettingsFloatingWindow {

    final FloatingLauncherAndDetector mContext;
    /**
     * Null until initSettings runs.
     */
    SharedPreferences settings;

    int numberOfRows;
    int numberOfColumns;
    boolean tabletMode;
    boolean removeActionbar;
    int widthTablet;
    int heightTablet;
    int xPosP;
    int yPosP;
    int xPosL;
    int yPosL;
    int emptyP;
    int emptyL;
    int transparency;
    int actionBarColor;
    boolean backgroundChanged;
    boolean customHighlightColor;
    int highlightColor;
    boolean noLabels;
    String animation;
    int moveThreshold;

    public SettingsFloatingWindow(FloatingLauncherAndDetector context) {
        mContext = context;
    }

    public void initSettings() {
        settings = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The tablet defaults use the screen size at load time, so they depend on the orientation
        // the device is in.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        updateNumberOfRows();
        updateNumberOfColumns();
        tabletMode = settings.getBoolean("tablet_mode", false);
        removeActionbar = settings.getBoolean("actionbar_tablet_mode_checkbox_preference", false);
        // Example, 1080 by 1920: width 720, height 1280, x 360, y 320.
        widthTablet = settings.getInt("widthTablet", dm.widthPixels * 2 / 3);
        heightTablet = settings.getInt("heightTablet", dm.heightPixels * 2 / 3);
        xPosP = settings.getInt("xPosPTablet", dm.widthPixels / 3);
        yPosP = settings.getInt("yPosPTablet", dm.heightPixels / 6);
        // The landscape position defaults to the top-left corner.
        xPosL = settings.getInt("xPosLTablet", 0);
        yPosL = settings.getInt("yPosLTablet", 0);
        emptyP = settings.getInt("emptyP", 50);
        emptyL = settings.getInt("emptyL", 50);
        // The stored 0-100 value goes through setTransparency, so the field holds the converted
        // alpha.
        setTransparency(settings.getInt("launcher_transparency", 0));
        updateActionBarColor();
        updateBackgroundChanged();
        // Must come before updateHighlightColor, which reads the flag this sets.
        updateIsCustomHighlightColor();
        updateHighlightColor();
        noLabels = settings.getBoolean("no_labels", false);
        animation = settings.getString("animation", "none");
        updateMoveThreshold();
    }

    public int getNumberOfRows() {
        return numberOfRows;
    }

    public void setNumberOfRows(int numberOfRows) {
        this.numberOfRows = numberOfRows;
    }

    public void updateNumberOfRows() {
        // Stored as a string; a value that is not a number makes parseInt throw
        // NumberFormatException.
        numberOfRows = Integer.parseInt(settings.getString("numberOfRows", "4"));
    }

    public int getNumberOfColumns() {
        return numberOfColumns;
    }

    public void setNumberOfColumns(int numberOfColumns) {
        this.numberOfColumns = numberOfColumns;
    }

    public void updateNumberOfColumns() {
        numberOfColumns = Integer.parseInt(settings.getString("numberOfColumns", "3"));
    }

    public boolean isTabletMode() {
        return tabletMode;
    }

    public void setTabletMode(boolean tabletMode) {
        this.tabletMode = tabletMode;
    }

    public boolean getRemoveActionbar() {
        return removeActionbar;
    }

    public void setRemoveActionbar(boolean removeActionbar) {
        this.removeActionbar = removeActionbar;
    }

    public int getWidthTablet() {
        return widthTablet;
    }

    public void setWidthTablet(int widthTablet) {
        this.widthTablet = widthTablet;
    }

    public int getHeightTablet() {
        return heightTablet;
    }

    public void setHeightTablet(int heightTablet) {
        this.heightTablet = heightTablet;
    }

    public int getxPosP() {
        return xPosP;
    }

    public void setxPosP(int xPosP) {
        this.xPosP = xPosP;
    }

    public int getyPosP() {
        return yPosP;
    }

    public void setyPosP(int yPosP) {
        this.yPosP = yPosP;
    }

    public int getxPosL() {
        return xPosL;
    }

    public void setxPosL(int xPosL) {
        this.xPosL = xPosL;
    }

    public int getyPosL() {
        return yPosL;
    }

    public void setyPosL(int yPosL) {
        this.yPosL = yPosL;
    }

    /** Empty space below the grid, per 300 of the screen's long side. */
    public int getEmptyP() {
        return emptyP;
    }

    public void setEmptyP(int emptyP) {
        this.emptyP = emptyP;
    }

    public int getEmptyL() {
        return emptyL;
    }

    public void setEmptyL(int emptyL) {
        this.emptyL = emptyL;
    }

    /** @return the launcher's alpha, 0-255 */
    public int getTransparency() {
        return transparency;
    }

    /** @param transparency the stored setting, 0 (opaque) to 100 (clear) */
    public void setTransparency(int transparency) {
        // The conversion to an alpha is done by SettingsUtils; this field never holds the 0-100
        // value.
        this.transparency = SettingsUtils.convertTransparency(transparency);
    }

    public int getActionBarColor() {
        return actionBarColor;
    }

    public void updateActionBarColor() {
        int primary = mContext.getResources().getColor(R.color.colorPrimary);
        // The stored colour is used only when Prefs reports that the top bar was changed;
        // otherwise the primary colour.
        actionBarColor = Prefs.isTopBarChanged(mContext) ? settings.getInt("top_bar_background", primary) : primary;
    }

    /** Whether the launcher has a custom background colour (else the theme's one). */
    public boolean isBackgroundChanged() {
        return backgroundChanged;
    }

    public void updateBackgroundChanged() {
        // Both the Prefs flag and a stored colour are needed; a flag without a stored value keeps
        // the theme colour.
        backgroundChanged = Prefs.isLBackgroundChanged(mContext) && settings.contains("launcher_background");
    }

    public int getBackgroundColor() {
        // Not cached: it reads the preference on every call and falls back to the default resource
        // colour.
        return settings.getInt("launcher_background", mContext.getResources().getColor(R.color.floating_background_default));
    }

    public void updateIsCustomHighlightColor() {
        customHighlightColor = Prefs.isHighlightChanged(mContext);
    }

    public void updateHighlightColor() {
        int standard = mContext.getResources().getColor(R.color.floating_highlight_default);
        // The stored colour counts only when the custom flag is set, so the flag must be refreshed
        // first.
        highlightColor = customHighlightColor ? settings.getInt("cell_highlight_color", standard) : standard;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public boolean isNoLabels() {
        return noLabels;
    }

    public void setNoLabels(boolean noLabels) {
        this.noLabels = noLabels;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    /** The distance in px a finger must move from a detector before it acts. */
    public int getMoveThreshold() {
        return moveThreshold;
    }

    public void updateMoveThreshold() {
        // The stored level (default "some") is converted with 100 dp in pixels as the scale; at
        // density 2 that scale is 200.
        moveThreshold = SettingsUtils.convertBDDrag(settings.getString("borderDetectorDragTh", "some"),
                100 * mContext.getResources().getDisplayMetrics().density);
    }
}
