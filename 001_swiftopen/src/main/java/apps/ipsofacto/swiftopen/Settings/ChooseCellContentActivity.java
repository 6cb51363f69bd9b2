package apps.ipsofacto.swiftopen.Settings;

import android.support.v7.app.AppCompatActivity;

/**
 * Skeleton: the grid-editor area (issue 6) completes it. The border detector actions screen starts it to
 * fill an action's cell.
 */
public class ChooseCellContentActivity extends AppCompatActivity {
}
