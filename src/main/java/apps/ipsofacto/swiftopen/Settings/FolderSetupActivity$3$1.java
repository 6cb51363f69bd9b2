/*
 * Delayed task that opens the icon grid on the activity reached through the parent click listener.
 */
package apps.ipsofacto.swiftopen.Settings;

public class FolderSetupActivity$3$1 implements Runnable {
    public static final long serialVersionUID = 0L;

    public final FolderSetupActivity$3 parent;

    public FolderSetupActivity$3$1(FolderSetupActivity$3 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        FolderSetupActivity.showIconGrid(parent.activity);
    }
}
