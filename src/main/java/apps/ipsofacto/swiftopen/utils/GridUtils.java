package apps.ipsofacto.swiftopen.utils;

/**
 * Grid geometry shared by the launcher's two layouts. The landscape grid is the portrait grid
 * transposed: landscape row r, column c shows portrait row c, column r, and the action bar (row -1
 * in portrait) is column -1 in landscape.
 */
public class GridUtils {

    /**
     * Scales a portrait tablet-mode height to the landscape width (screen widthL : heightP).
     */
    public static int convertTabletToWidthL(int value, int screenWidthL, int screenHeightP) {
        return value * screenWidthL / screenHeightP;
    }

    /**
     * Scales a portrait tablet-mode width to the landscape height (screen heightL : widthP).
     */
    public static int convertTabletToHeightL(int value, int screenWidthP, int screenHeightL) {
        return value * screenHeightL / screenWidthP;
    }

    /**
     * @param row row of the cell in the layout of its orientation
     * @param column column of the cell in the layout of its orientation
     * @param numRows portrait rows
     * @param numColumns portrait columns
     * @return the cell's index in portrait order (row * numColumns + column), the same in both
     * orientations; -1 for the action bar; -2 for no cell.
     */
    public static int getAppsIndexFromItsOrientation(int row, int column, boolean isPortrait, int numRows, int numColumns) {
        int portraitRow = isPortrait ? row : column;
        int portraitColumn = isPortrait ? column : row;
        if (portraitRow == -1) {
            return -1;
        }
        if (portraitRow < 0 || portraitRow >= numRows || portraitColumn < 0 || portraitColumn >= numColumns) {
            return -2;
        }
        return portraitRow * numColumns + portraitColumn;
    }
}
