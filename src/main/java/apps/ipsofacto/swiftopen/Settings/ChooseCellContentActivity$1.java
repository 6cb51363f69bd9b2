/*
 * Handles taps in ChooseCellContentActivity's list and turns each chosen tag into the next step
 * for the cell at the activity's row, column and table. When the activity's currentList is 0, the
 * tag picks a content kind. It either opens an app list or folder setup screen, carrying the cell
 * position, or switches the list to 1 or 2, opens the shortcuts dialog, or saves an empty cell.
 * When currentList is 1 or 2, the tag is saved as an action or toggle cell. The app then returns
 * to BorderDetectorActionsActivity or GridsConfigTabsActivity, depending on isForBorderDetector.
 * As in the other handlers, a non-null $change diverts each call to the Instant Run replacement.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import apps.ipsofacto.swiftopen.utils.SettingsUtils;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ChooseCellContentActivity$1 implements ChooseCellContentActivity.ClickInterface {
    public static transient volatile com.android.tools.fd.runtime.IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Owning activity. onItemClick reads its selection state (currentList, row, column, table,
     * flags) and calls its save and navigation methods.
     */
    public final apps.ipsofacto.swiftopen.Settings.ChooseCellContentActivity this$0;

    public ChooseCellContentActivity$1(ChooseCellContentActivity this$0) {
        IncrementalChange change = $change;
        this.this$0 = this$0;
        if (change != null) {
            // init$args yields an array whose first element becomes the argument array for
            // init$body, with slot 0 replaced by this instance.
            java.lang.Object[] initArgs = (java.lang.Object[])change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/ChooseCellContentActivity$1;Lapps/ipsofacto/swiftopen/Settings/ChooseCellContentActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new java.lang.Object[]{null, this$0, new java.lang.Object[0] });
            java.lang.Object[] bodyArgs = (java.lang.Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/ChooseCellContentActivity$1;Lapps/ipsofacto/swiftopen/Settings/ChooseCellContentActivity;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    // Instant Run marker constructor; args[1] names the constructor to run
    ChooseCellContentActivity$1(java.lang.Object[] args, com.android.tools.fd.runtime.InstantReloadException instantReloadException) {
        String __constructor__ = (String) args[1];
        // Either copies the activity from args[2] or leaves it null, depending on which known hash
        // the constructor name has. An unknown name throws.
        switch (__constructor__.hashCode()) {
            case 1380662443:
                this.this$0 = (apps.ipsofacto.swiftopen.Settings.ChooseCellContentActivity) args[2];
                break;
            case -1968665286:
                this.this$0 = null;
                break;
            default:
                throw new com.android.tools.fd.runtime.InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", __constructor__, __constructor__.hashCode(), "apps/ipsofacto/swiftopen/Settings/ChooseCellContentActivity$1"));
        }
    }

    @Override
    public void onItemClick(String identifier) {
        com.android.tools.fd.runtime.IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onItemClick.(Ljava/lang/String;)V", new Object[]{this, identifier });
            return;
        }
        // currentList values other than 0, 1 and 2 match no case, so the tap does nothing.
        switch (this$0.currentList) {
            case 0:
                // map the chosen content tag to the kind of cell to set up
                int intentType = 0;
                // A switch on a String throws NullPointerException for a null identifier, so this
                // path needs a non-null tag.
                switch (identifier) {
                    case "folder":
                        intentType = 0;
                        break;
                    case "apps":
                        intentType = 1;
                        break;
                    case "swiftactions":
                        intentType = 3;
                        break;
                    case "toggles":
                        intentType = 4;
                        break;
                    case "empty":
                        intentType = 5;
                        break;
                    case "shortcuts":
                        intentType = 2;
                        break;
                    default:
                        // -1 matches no case in the next switch, so an unrecognised tag such as
                        // "widgets" is silently ignored.
                        intentType = -1;
                        break;
                }

                switch (intentType) {
                    case 1:
                        {
                            // Passes the cell position and mode so the app list can save its
                            // choice into the same cell. For example, row 2, column 1, table 3
                            // arrive there as the "row", "column" and "table" extras.
                            Intent intent = new Intent(this$0.mContext, ListOfApps.class);
                            Bundle dataMap = new Bundle();
                            dataMap.putBoolean("orientation", this$0.isPortrait);
                            dataMap.putInt("row", this$0.row);
                            dataMap.putInt("column", this$0.column);
                            dataMap.putInt("table", this$0.table);
                            dataMap.putBoolean("forBorderDetector", this$0.isForBorderDetector);
                            dataMap.putInt("tableToLink", this$0.tableToLink);
                            intent.putExtras(dataMap);
                            this$0.startActivity(intent);
                            break;
                        }
                    case 0:
                        {
                            Intent intent = new Intent(this$0.mContext, FolderSetupActivity.class);
                            Bundle dataMap = new Bundle();
                            // Logs the row handed to folder setup.
                            Log.d("aac", "chooose row:" + this$0.row);
                            dataMap.putBoolean("orientation", this$0.isPortrait);
                            dataMap.putInt("row", this$0.row);
                            dataMap.putInt("column", this$0.column);
                            dataMap.putInt("table", this$0.table);
                            dataMap.putInt("tableToLink", this$0.tableToLink);
                            dataMap.putBoolean("forBorderDetector", this$0.isForBorderDetector);
                            // folderTime of -1 marks that no folder values were loaded, so only
                            // the position extras are sent. Any other value also sends the time,
                            // allGrids flag and icon bytes, but never in border detector mode.
                            if (!this$0.isForBorderDetector && this$0.folderTime != -1) {
                                dataMap.putInt("time", this$0.folderTime);
                                dataMap.putBoolean("allGrids", this$0.allGrids);
                                dataMap.putByteArray("icon", this$0.icon);
                            }
                            intent.putExtras(dataMap);
                            this$0.startActivity(intent);
                            break;
                        }
                    case 3:
                        // The numbers passed here, 1 and 2, are the same values this method's
                        // outer switch handles by saving an action or a toggle cell.
                        this$0.changeListContents(1);
                        break;
                    case 4:
                        this$0.changeListContents(2);
                        break;
                    case 2:
                        this$0.startShortcutsDialog();
                        break;
                    case 5:
                        // The empty cell is saved before navigating back, so the screen returning
                        // to the top can show the cleared cell.
                        this$0.saveEmptyCell(this$0.column, this$0.row, this$0.table);
                        if (this$0.isForBorderDetector) {
                            // In border detector mode the row, not the table, is sent as "id".
                            // Unlike the action and toggle branches, no permission extra is sent
                            // here.
                            Intent intent = new Intent(this$0, BorderDetectorActionsActivity.class);
                            intent.putExtra("id", this$0.row);
                            intent.putExtra("orientation", this$0.isPortrait);
                            // With FLAG_ACTIVITY_CLEAR_TOP, an instance of the target already in
                            // the task is brought forward and the activities above it are closed.
                            // This keeps repeated edits from stacking screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            this$0.startActivity(intent);
                        } else {
                            Intent intent = new Intent(this$0, GridsConfigTabsActivity.class);
                            intent.putExtra("id", this$0.table);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            this$0.startActivity(intent);
                        }
                        break;
                }
                break;
            case 1:
                // The raw tag is stored unchanged as the action for the current cell before any
                // navigation happens.
                this$0.saveActionCell(identifier);
                if (this$0.isForBorderDetector) {
                    Intent intent = new Intent(this$0, BorderDetectorActionsActivity.class);
                    intent.putExtra("id", this$0.row);
                    intent.putExtra("orientation", this$0.isPortrait);
                    // Carries the activity's shouldAskPermission flag to the returning screen.
                    intent.putExtra("permission", this$0.shouldAskPermission);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this$0.startActivity(intent);
                } else {
                    // For "folder_back" outside border detector mode, the action is saved but no
                    // screen is started, so the user stays on this list.
                    if (!identifier.equals("folder_back")) {
                        Intent intent = new Intent(this$0, GridsConfigTabsActivity.class);
                        intent.putExtra("id", this$0.table);
                        intent.putExtra("permission", this$0.shouldAskPermission);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        this$0.startActivity(intent);
                    }
                }
                break;
            case 2:
                // The toggle tag is converted to its int code by SettingsUtils before saving.
                this$0.saveToggleCell(SettingsUtils.getIntForToggleTag(identifier));
                if (this$0.isForBorderDetector) {
                    Intent intent = new Intent(this$0, BorderDetectorActionsActivity.class);
                    intent.putExtra("id", this$0.row);
                    intent.putExtra("permission", this$0.shouldAskPermission);
                    intent.putExtra("orientation", this$0.isPortrait);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this$0.startActivity(intent);
                } else {
                    // Grid mode identifies the screen to return to by table, while border detector
                    // mode above uses row.
                    Intent intent = new Intent(this$0, GridsConfigTabsActivity.class);
                    intent.putExtra("id", this$0.table);
                    intent.putExtra("permission", this$0.shouldAskPermission);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this$0.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onItemLongClick(String identifier) {
        com.android.tools.fd.runtime.IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onItemLongClick.(Ljava/lang/String;)V", new Object[]{this, identifier });
            return;
        }
    }

    public static Object access$super(ChooseCellContentActivity$1 instance, String methodName, Object... args) {
        try {
            Object result;
            // The hash of methodName picks a super$ helper. Boxed results come back for hashCode
            // and equals, null for void calls, and wait reads args[0] as a Number.
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()),
                            "apps/ipsofacto/swiftopen/Settings/ChooseCellContentActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked and unchecked failures alike leave through rethrow$ with their original
            // type.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast lets the throwable escape undeclared. The RuntimeException return type
        // only lets the caller write throw.
        throw (T) thrown;
    }

    /**
     * Bridges that let access$super call Object's own versions of these methods.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
