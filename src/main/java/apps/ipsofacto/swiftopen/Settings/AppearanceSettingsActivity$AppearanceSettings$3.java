/*
 * Handles a pick in the icon pack list dialog. It compares the pick with the stored icon pack
 * preference and, only when they differ, saves the new choice and applies it in the background.
 * Position 0 stands for the system icons. Any other position indexes val$iconPacksNames, and the
 * name found there is looked up in val$iconPacks. A changed choice closes the list, shows a
 * non-cancelable indeterminate progress dialog and starts a Thread running
 * AppearanceSettingsActivity$AppearanceSettings$3$1 for system icons or $3$2 for a pack, and hands
 * that runnable the progress dialog. An unchanged choice only closes the list.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.util.Log;

import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.IconPackManager;
import apps.ipsofacto.swiftopen.utils.Prefs;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles the choice in the icon pack list: the first entry is the system
 * icons, the others are installed icon packs.
 */
public class AppearanceSettingsActivity$AppearanceSettings$3 implements MaterialSimpleListAdapter.Callback {
    /**
     * Instant Run patch slot; when it is non-null, the constructor and the callback forward to it
     * instead of running their own bodies.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    public final AppearanceSettingsActivity.AppearanceSettings this$0;
    /**
     * Pack names indexed by list position; this code reads only positions from 1 up, because
     * position 0 is handled as the system row.
     */
    public final ArrayList<String> val$iconPacksNames;
    /**
     * Maps a pack name to its IconPack; the key is the same string that is saved as the
     * preference.
     */
    public final HashMap<String, IconPackManager.IconPack> val$iconPacks;

    /**
     * The captured values are stored first; with a patch installed, init$args supplies an argument
     * array, its first slot is set to this, and init$body runs the patched constructor body.
     */
    public AppearanceSettingsActivity$AppearanceSettings$3(final AppearanceSettingsActivity.AppearanceSettings settings, final ArrayList<String> iconPacksNames, final HashMap<String, IconPackManager.IconPack> iconPacks) {
        IncrementalChange change = $change;
        this.this$0 = settings;
        this.val$iconPacksNames = iconPacksNames;
        this.val$iconPacks = iconPacks;
        if (change != null) {
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/AppearanceSettingsActivity$AppearanceSettings$3;Lapps/ipsofacto/swiftopen/Settings/AppearanceSettingsActivity$AppearanceSettings;Ljava/util/ArrayList;Ljava/util/HashMap;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, settings, iconPacksNames, iconPacks, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/AppearanceSettingsActivity$AppearanceSettings$3;Lapps/ipsofacto/swiftopen/Settings/AppearanceSettingsActivity$AppearanceSettings;Ljava/util/ArrayList;Ljava/util/HashMap;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void onMaterialListItemSelected(MaterialDialog dialog, int position, MaterialSimpleListItem item) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onMaterialListItemSelected.(Lcom/afollestad/materialdialogs/MaterialDialog;ILcom/afollestad/materialdialogs/simplelist/MaterialSimpleListItem;)V", new Object[]{this, dialog, new Integer(position), item});
        } else {
            // Position 0 is the system choice; every other position is treated as an installed
            // pack.
            switch (position) {
                case 0:
                    Log.d("icpa", "case 0, preference: " + Prefs.getIconPack(this$0.getActivity()));
                    // Re-selecting the current setting only closes the dialog, and no thread or
                    // progress dialog is started.
                    if (!Prefs.getIconPack(this$0.getActivity()).equals("system")) {
                        // The preference is saved before the worker thread starts.
                        Prefs.setIconPack(this$0.getActivity(), "system");
                        Log.d("icpa", "system iconpack chosen");
                        dialog.dismiss();
                        // cancelable(false) together with progress(true, 0) gives an indeterminate
                        // spinner that the user cannot dismiss.
                        final MaterialDialog progressDialog = new MaterialDialog.Builder(this$0.getActivity()).title(R.string.icon_pack_progress_title).cancelable(false).progress(true, 0).show();
                        new Thread(new AppearanceSettingsActivity$AppearanceSettings$3$1(this, progressDialog)).start();
                    } else {
                        dialog.dismiss();
                    }
                    break;

                default:
                    String iconPackName;
                    Log.d("icpa", "case NO 0, preference: " + Prefs.getIconPack(this$0.getActivity()));
                    // Concatenating with "" always gives a String; a null list entry would become
                    // the text "null".
                    iconPackName = "" + val$iconPacksNames.get(position);
                    Log.d("icpa", "position: " + position + " iconPackName: " + iconPackName + "; alt iconPackName:" + val$iconPacksNames.get(position));
                    // Example: tapping the row whose name already equals the stored preference
                    // only closes the list; any other name is saved, and its pack is fetched from
                    // val$iconPacks by that exact string.
                    if (!Prefs.getIconPack(this$0.getActivity()).equals(iconPackName)) {
                        Prefs.setIconPack(this$0.getActivity(), iconPackName);
                        final IconPackManager.IconPack iconPack = val$iconPacks.get(iconPackName);
                        dialog.dismiss();
                        MaterialDialog progressDialog1 = new MaterialDialog.Builder(this$0.getActivity()).title(R.string.icon_pack_progress_title).cancelable(false).progress(true, 0).show();
                        // Taken after show() returns, so $3$2 measures how long the dialog has
                        // been visible and can keep it up for about a second in total.
                        final long startTime = System.currentTimeMillis();
                        new Thread(new AppearanceSettingsActivity$AppearanceSettings$3$2(this, iconPack, startTime, progressDialog1)).start();
                    } else {
                        dialog.dismiss();
                    }
                    break;
            }
            // Runs after every branch, even after the dismiss calls above; Dialog.cancel also
            // notifies any cancel listener on the list dialog.
            dialog.cancel();
        }
    }

    // Instant Run hook for calls to the superclass methods
    public static Object access$super(AppearanceSettingsActivity$AppearanceSettings$3 instance, String method, Object... args) {
        try {
            Object result;
            // Picks the superclass method by the hashCode of the method string; a string that
            // matches no case raises InstantReloadException naming this class.
            switch (method.hashCode()) {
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
                case 1403628309: {
                    int hashCode = instance.super$hashCode();
                    // Primitive results are boxed so every branch can return an Object.
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = instance.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", method, Integer.valueOf(method.hashCode()), "apps/ipsofacto/swiftopen/Settings/AppearanceSettingsActivity$AppearanceSettings$3"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Whatever the super call threw is rethrown unchanged, checked exceptions included.
            throw rethrow$(undeclared);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without being declared; no value is
        // ever returned.
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Object implementation directly so that the static access$super
     * can reach it through an instance.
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
