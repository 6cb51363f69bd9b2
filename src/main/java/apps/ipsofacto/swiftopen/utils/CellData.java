package apps.ipsofacto.swiftopen.utils;

/**
 * One cell of a grid (or, in table -1, one border detector action). Type 1 is an app, whose action
 * is its package name and whose launch intent is an Intent URI; type 4 is a folder, whose launch
 * intent is the id of the grid it opens. Two cells are equal only when they are the same object.
 */
public class CellData {

    int table;
    int row;
    int column;
    int type;
    String name;
    String launchIntent;
    String action;
    byte[] iconByteArray;

    public int getTable() {
        return table;
    }

    public void setTable(int table) {
        this.table = table;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLaunchIntent() {
        return launchIntent;
    }

    public void setLaunchIntent(String launchIntent) {
        this.launchIntent = launchIntent;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public byte[] getIconByteArray() {
        return iconByteArray;
    }

    public void setIconByteArray(byte[] iconByteArray) {
        this.iconByteArray = iconByteArray;
    }
}
