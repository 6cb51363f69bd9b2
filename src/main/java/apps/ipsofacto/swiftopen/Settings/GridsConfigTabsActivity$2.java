package apps.ipsofacto.swiftopen.Settings;

public class GridsConfigTabsActivity$2 implements Runnable {
    public static final long serialVersionUID = 0L;
    public final GridsConfigTabsActivity activity;

    public GridsConfigTabsActivity$2(GridsConfigTabsActivity paramGridsConfigTabsActivity) {
        this.activity = paramGridsConfigTabsActivity;
    }

    @Override
    public void run() {
        // Hands over to GridsConfigTabsActivity.access$000 on the captured activity and does
        // nothing else.
        GridsConfigTabsActivity.access$000(this.activity);
    }
}
