/*
 * Shows the installed version, read from the package manager when the screen is created, with a
 * contact text and a row that opens the privacy dialog.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.SettingsUtils;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

/**
 * The app's name, version and contact address, and the privacy choices (crash reports).
 */
public class AboutSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so any theme it sets is in place when
        // the layout is inflated.
        ThemeUtils.onActivityCreateSetTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the label reads the version label followed by "?".
            version = "?";
        }
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.version_label) + " " + version);
        ((TextView) findViewById(R.id.about_contact)).setText(getString(R.string.contact_email));
        findViewById(R.id.about_privacy).setOnClickListener(v -> SettingsUtils.showPrivacyDialog(this, false));
    }
}
