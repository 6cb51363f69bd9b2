package apps.ipsofacto.swiftopen.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Backs the app's settings up into a folder of the storage and clears them. Two rows: the app's own folder
 * (write permission) or a folder the user browses to (read permission); both lead to the action list.
 */
public class BackupSettingsActivity extends AppCompatActivity implements FolderChooserDialog.FolderCallback {

    /** The file holding the preferences in the backup folder; the grids and detectors go as the database. */
    static final String BACKUP_FILE = "swiftopen_settings.json";
    static final String DATABASE_NAME = "swiftopen.db";

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtils.onActivityCreateSetTheme(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new BackupSettings()).commit();
        }
    }

    /** The actions for a folder, in the order FolderSelectionTask reads them: back up and clear, clear, back up. */
    void showFolderActions(File folder) {
        new MaterialDialog.Builder(this).title(R.string.backup_actions_title).content(folder.getPath())
                .items(R.array.backup_actions).itemsCallback(new BackupSettingsActivity$1(this, folder, new Handler())).show();
    }

    @Override
    public void onFolderSelection(FolderChooserDialog dialog, File folder) {
        showFolderActions(folder);
    }

    @Override
    public void onFolderChooserDismissed(FolderChooserDialog dialog) {
    }

    String[] preferenceFiles() {
        return new String[]{getPackageName() + "_preferences", "myprefs", "map_of_tables"};
    }

    /**
     * Writes the app's preferences (each value with its type) into BACKUP_FILE in the folder and copies the
     * database (grids, detectors) next to it. Runs on a worker thread.
     * @return false if the folder is missing or a write failed
     */
    boolean backup(File folder) {
        if (folder == null || !folder.isDirectory()) {
            return false;
        }
        try {
            JSONObject files = new JSONObject();
            for (String name : preferenceFiles()) {
                JSONObject values = new JSONObject();
                for (Map.Entry<String, ?> entry : getSharedPreferences(name, MODE_PRIVATE).getAll().entrySet()) {
                    Object value = entry.getValue();
                    values.put(entry.getKey(), new JSONArray().put(value == null ? "" : value.getClass().getSimpleName())
                            .put(value instanceof Iterable ? new JSONArray((java.util.Collection<?>) value) : value));
                }
                files.put(name, values);
            }
            try (OutputStream out = new FileOutputStream(new File(folder, BACKUP_FILE))) {
                out.write(files.toString(2).getBytes("UTF-8"));
            }
            File database = getDatabasePath(DATABASE_NAME);
            if (database.exists()) {
                try (InputStream in = new FileInputStream(database);
                     OutputStream out = new FileOutputStream(new File(folder, DATABASE_NAME))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException | JSONException e) {
            Log.d("backup", "backup into " + folder + " failed: " + e);
            return false;
        }
    }

    /**
     * Clears the app's settings (the default preferences), so the next start of the main screen writes the
     * first-run defaults again. The grids and detectors stay. Runs on a worker thread.
     * @return whether the cleared preferences were written
     */
    boolean clearPrefs(File folder) {
        Log.d("backup", "clearing the settings; their backup folder: " + folder);
        return PreferenceManager.getDefaultSharedPreferences(this).edit().clear().commit();
    }

    public static class BackupSettings extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.backup_settings);
            findPreference("backup_default").setOnPreferenceClickListener(new BackupSettingsActivity$BackupSettings$1(this));
            findPreference("backup_folder").setOnPreferenceClickListener(new BackupSettingsActivity$BackupSettings$2(this));
        }

        /** The folder chooser, from the storage's root; the chosen folder gets the action list. */
        void browseForFolder() {
            BackupSettingsActivity activity = (BackupSettingsActivity) getActivity();
            new FolderChooserDialog.Builder(activity).initialPath(Environment.getExternalStorageDirectory().getPath()).show(activity);
        }

        /** The action list for the app's own folder on the storage. */
        void backupIntoAppFolder() {
            File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
            folder.mkdirs();
            ((BackupSettingsActivity) getActivity()).showFolderActions(folder);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 0) {
                    backupIntoAppFolder();
                } else if (requestCode == 1) {
                    browseForFolder();
                }
            }
        }
    }
}
