package apps.ipsofacto.swiftopen.Settings;

import android.support.v7.app.AppCompatActivity;

/**
 * Skeleton: the grid editor issue completes it (the main screen's list opens it).
 */
public class GridsConfigTabsActivity extends AppCompatActivity {
}
