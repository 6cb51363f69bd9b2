/*
 * A plain holder for one detector's settings: each field has a getter and setter with no logic, so
 * nothing checks the ranges noted beside the fields, and whatever a caller sets is kept as is. The
 * actions field carries the text that BorderDetectorActions.serialize() writes, the number of
 * actions, which the BorderDetectorActions constructor reads back with Integer.parseInt.
 */
package apps.ipsofacto.swiftopen.Models;

/**
 * One row of b_detector_table: an edge strip that opens the launcher.
 */
public class BorderDetectorData {

    /**
     * The detector's key. BorderDetectorActions looks its cells up under the absolute value of the
     * id it gets, so a negative id and its positive one reach the same action cells.
     */
    int id;
    boolean portrait;
    // 0 left, 1 top, 2 right, 3 bottom
    int side;
    // thickness level 0..3
    int width;
    // px along the edge
    int length;
    // px offset along the edge
    int position;
    // BorderDetectorActions.serialize()
    String actions;
    // 0 invisible, 1 semitransparent, 2 semitransparent with thin line, 3 thin line
    int appearance;
    // level 0..3
    int hapticFeedback;
    boolean enabled;
    // ARGB
    int color;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getActions() {
        return actions;
    }

    /**
     * The value is not checked here; text that is not an integer makes the BorderDetectorActions
     * constructor throw NumberFormatException when it parses it.
     */
    public void setActions(String actions) {
        this.actions = actions;
    }

    public int getAppearance() {
        return appearance;
    }

    public void setAppearance(int appearance) {
        this.appearance = appearance;
    }

    public int getHapticFeedback() {
        return hapticFeedback;
    }

    public void setHapticFeedback(int hapticFeedback) {
        this.hapticFeedback = hapticFeedback;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
