package apps.ipsofacto.swiftopen.utils;

/**
 * A folder cell (type 4): it opens the grid whose id is its launch intent, after hovering for its
 * time in ms (0 or less opens at once).
 */
public class FolderData extends CellData {

    int time;
    boolean allGrids;

    /**
     * @return the id of the grid this folder opens (-1 goes back one grid)
     */
    public int getTableId() {
        return Integer.parseInt(getLaunchIntent());
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isAllGrids() {
        return allGrids;
    }

    public void setAllGrids(boolean allGrids) {
        this.allGrids = allGrids;
    }
}
