package apps.ipsofacto.swiftopen;

import android.support.v7.app.AppCompatActivity;

/**
 * Skeleton: the settings screens issue completes it (the main screen's list opens it).
 */
public class TabletModeConfigActivity extends AppCompatActivity {
}
