package apps.ipsofacto.swiftopen.Settings;

public class GridsConfigTabsActivity$2 implements Runnable {
    public static final long serialVersionUID = 0L;
    public final GridsConfigTabsActivity activity;

    public GridsConfigTabsActivity$2(GridsConfigTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Hands over to GridsConfigTabsActivity.showShowcase on the captured activity and does
        // nothing else.
        GridsConfigTabsActivity.showShowcase(this.activity);
    }
}
