/*
 * Handles a click on the backup preference by choosing between running the backup at once,
 * prompting for external-storage write permission, or first showing a rationale dialog. The owning
 * settings object supplies the activity for the permission check and the dialog, and receives the
 * requestPermissions and backupIntoAppFolder calls. The rationale dialog wires its positive button
 * to $1$2 and its dismissal to $1$1. When the static $change hook is set, the constructor and
 * onPreferenceClick forward to it. access$super, initArg and rethrow$ support that hook path.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.Preference;
import android.support.v4.app.ActivityCompat;

import apps.ipsofacto.swiftopen.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Click handler for the backup preference. On API 23 and up it checks external-storage write
 * access first. Below 23 it calls backupIntoAppFolder on the fragment at once.
 */
public class BackupSettingsActivity$BackupSettings$1 implements Preference.OnPreferenceClickListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Owning settings object. Every branch of onPreferenceClick reaches it, for getActivity(),
     * requestPermissions or backupIntoAppFolder.
     */
    public final BackupSettingsActivity.BackupSettings this$0;

    public BackupSettingsActivity$BackupSettings$1(BackupSettingsActivity.BackupSettings this$0) {
        // The hook is read once so the constructor cannot mix its own body with a forwarded one.
        IncrementalChange change = $change;
        // Set before dispatch so a forwarded body can already use the owner.
        this.this$0 = this$0;
        if (change != null) {
            // Instant Run: let the reloaded class run its constructor body
            Object[] os = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$1;Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$0, new Object[0]});
            Object[] os1 = (Object[]) os[0];
            // Only validates the descriptor; an unrecognised hash throws before init$body runs.
            initArg(os, 2);
            os1[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$1;Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings;[Ljava/lang/Object;)V",
                    os1);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Stays false on every local branch, so the listener reports the click as not handled
        // unless the hook returns true.
        boolean handled = false;
        IncrementalChange change = $change;
        if (change != null) {
            // The hook returns a boxed Boolean, which is unboxed on assignment.
            handled = (Boolean) change._access$dispatch("onPreferenceClick.(Landroid/preference/Preference;)Z",
                    new Object[]{this, preference});
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any result other than PERMISSION_GRANTED means write access is not held yet.
            if (ActivityCompat.checkSelfPermission(this$0.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // True when the user has turned the request down before without choosing not to be
                // asked again; then the explanation dialog comes before any system prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this$0.getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The positive button closes the dialog after a delay through $1$2.
                    new MaterialDialog.Builder(this$0.getActivity()).title(R.string.perm_title).content(R.string.perm_storage_content)
                            .positiveText(R.string.perm_storage_positive).onPositive(new BackupSettingsActivity$BackupSettings$1$2(this))
                            .dismissListener(new BackupSettingsActivity$BackupSettings$1$1(this)).show();
                } else {
                    // Request code 0 comes back with the permission result and marks it as the
                    // write request; the backup is not started here.
                    this$0.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                }
            } else {
                // Write access already held, so the backup runs at once with no dialog.
                this$0.backupIntoAppFolder();
            }
        } else {
            // Below API 23 storage access is granted at install time, so no runtime check is
            // needed.
            this$0.backupIntoAppFolder();
        }
        // Example: on API 23 with permission granted, the backup runs and the method still returns
        // false.
        return handled;
    }

    /**
     * Restores the owner from slot 2 of the argument array via initArg.
     */
    BackupSettingsActivity$BackupSettings$1(Object[] os, InstantReloadException e) {
        this((BackupSettingsActivity.BackupSettings) initArg(os, 2));
    }

    // Checks which constructor a reloaded init$args asked for; null when it targets Object's.
    private static Object initArg(Object[] os, int index) {
        // The descriptor string in slot 1 picks the case; its hash, not the string itself, is
        // compared.
        String s = (String) os[1];
        switch (s.hashCode()) {
            case -1968665286:
                return null;
            case 1792670623:
                return os[index];
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()),
                        "apps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$1")));
        }
    }

    /**
     * Dispatches the hashed method name to the matching super$ bridge so the hook can call
     * Object's versions on o; os carries the arguments, such as the timeout for wait.
     */
    public static Object access$super(BackupSettingsActivity$BackupSettings$1 o, String s, Object... os) {
        try {
            Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()),
                            "apps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, leaves through rethrow$ unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so checked exceptions pass callers that do not declare
     * them.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
    }

    /**
     * Returns the runtime class of this instance, the same result getClass() would give.
     */
    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
