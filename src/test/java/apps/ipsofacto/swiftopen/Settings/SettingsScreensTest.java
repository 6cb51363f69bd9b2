package apps.ipsofacto.swiftopen.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FloatingLauncherAndDetector.isRunning = true;
    }

    @After
    public void tearDown() {
        FloatingLauncherAndDetector.isRunning = false;
    }

    static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    static PreferenceFragment fragment(Activity activity) {
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Clicks the preference row with that key, as a tap on the screen's list does. */
    static void click(PreferenceFragment fragment, String key) {
        ListView list = fragment.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == fragment.findPreference(key)) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + key);
    }

    /** What the app sent the launcher since the last call: request codes and their bundles. */
    List<Intent> sent() {
        List<Intent> intents = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(FloatingLauncherAndDetector.class.getName())) {
                intents.add(i);
            }
        }
        return intents;
    }

    static Bundle lastWithCode(List<Intent> intents, int code) {
        Bundle found = null;
        for (Intent i : intents) {
            if (i.getIntExtra("requestCode", -1) == code) {
                found = i.getBundleExtra("data");
            }
        }
        return found;
    }

    static void waitAndIdle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    static void selectListItem(MaterialDialog dialog, int position) {
        RecyclerView list = dialog.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void darkThemeCheckboxSwitchesTheThemeAndTellsTheLauncher() throws Exception {
        AppearanceSettingsActivity activity = start(AppearanceSettingsActivity.class);
        click(fragment(activity), "dark_theme");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("dark_theme", false));
        assertEquals(1, ThemeUtils.getTheme());
        assertEquals("dark_theme", lastWithCode(sent(), 1).getString("key"));
        waitAndIdle(400);
        assertTrue(activity.isDestroyed());
        // A screen opened now has the dark theme; unchecking goes back to the light one.
        activity = start(AppearanceSettingsActivity.class);
        assertEquals(1, ThemeUtils.getTheme());
        click(fragment(activity), "dark_theme");
        assertEquals(0, ThemeUtils.getTheme());
        ThemeUtils.loadTheme(app);
        assertEquals(0, ThemeUtils.getTheme());
    }

    @Test
    public void iconPackChosenIsStoredAppliedAndSentThenSystemIconsAgain() throws Exception {
        ComponentName pack = new ComponentName("com.example.pack", "com.example.pack.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(pack);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(pack, new IntentFilter("org.adw.launcher.THEMES"));
        AppearanceSettingsActivity activity = start(AppearanceSettingsActivity.class);
        click(fragment(activity), "icon_pack_chooser");
        MaterialDialog list = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, list.getRecyclerView().getAdapter().getItemCount());
        selectListItem(list, 1);
        assertEquals("com.example.pack", Prefs.getIconPack(app));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitAndIdle(1500);
        assertFalse(progress.isShowing());
        assertEquals("iconPack", lastWithCode(sent(), 1).getString("key"));

        click(fragment(activity), "icon_pack_chooser");
        selectListItem((MaterialDialog) ShadowDialog.getLatestDialog(), 0);
        assertEquals("system", Prefs.getIconPack(app));
        waitAndIdle(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("iconPack", lastWithCode(sent(), 1).getString("key"));
    }

    @Test
    public void advancedRowsOpenTheSystemScreensAndTheLauncherFollowsItsSettings() {
        String[] actions = {Settings.ACTION_ACCESSIBILITY_SETTINGS, Settings.ACTION_USAGE_ACCESS_SETTINGS,
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Settings.ACTION_MANAGE_WRITE_SETTINGS};
        for (String action : actions) {
            ComponentName screen = new ComponentName("com.android.settings", action);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
            filter = new IntentFilter(filter);
            filter.addDataScheme("package");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
        }
        AdvancedSettingsActivity activity = start(AdvancedSettingsActivity.class);
        String[] rows = {"accessibility_settings", "usage_settings", "overlay_settings", "modify_settings"};
        for (int i = 0; i < rows.length; i++) {
            click(fragment(activity), rows[i]);
            assertEquals(actions[i], shadowOf(activity).getNextStartedActivity().getAction());
        }
        sent();
        click(fragment(activity), "hide_notification_icon");
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("hide_notification_icon", false));
        assertEquals("hide_notification_icon", lastWithCode(sent(), 1).getString("key"));
    }
}
