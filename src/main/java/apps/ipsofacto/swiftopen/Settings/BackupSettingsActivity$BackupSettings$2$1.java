/*
 * Listens for the dismissal of a rationale dialog, then writes a debug log entry and asks the
 * owning settings object, reached through the outer object's backupSettings field, for
 * READ_EXTERNAL_STORAGE. Control enters through onDismiss. While the static $change hook is set,
 * both the constructor and onDismiss forward to it instead. access$super, the super$ bridges,
 * initArg and rethrow$ support that forwarded path.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Requests the read permission again once the rationale dialog is dismissed.
 */
public class BackupSettingsActivity$BackupSettings$2$1 implements DialogInterface.OnDismissListener {
    /**
     * While null, the listener runs its own bodies. volatile makes a hook installed elsewhere
     * visible to the next call.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Outer object whose backupSettings field receives the permission request when the dialog
     * closes.
     */
    public final BackupSettingsActivity$BackupSettings$2 this$1;

    public BackupSettingsActivity$BackupSettings$2$1(BackupSettingsActivity$BackupSettings$2 this$1) {
        // A single read per call keeps the constructor consistent even if the hook changes
        // meanwhile.
        IncrementalChange change = $change;
        // The outer reference is assigned before dispatch so a reloaded body can reach
        // this$1.backupSettings.
        this.this$1 = this$1;
        if (change != null) {
            // Instant Run: let the reloaded class run its constructor body
            Object[] os = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$2$1;Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$2;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$1, new Object[0]});
            // The returned array's slot 0 is reused as init$body's argument array.
            Object[] os1 = (Object[]) os[0];
            // Result discarded; this call exists to throw on an unrecognised constructor
            // descriptor.
            initArg(os, 2);
            // Slot 0 must hold the new instance so the forwarded body initialises this object.
            os1[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$2$1;Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$2;[Ljava/lang/Object;)V",
                    os1);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onDismiss(DialogInterface dialog) {
        // Read once so the check and the dispatch use the same hook.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onDismiss.(Landroid/content/DialogInterface;)V", new Object[]{this, dialog});
        } else {
            // Debug entry under tag "perm", written before the request so the dismissal shows in
            // the log even if the request fails.
            Log.d("perm", "rationale dismissed");
            // This runs on every dismissal, however the dialog was closed, so the read prompt
            // follows even after a cancel. Request code 1 tells it apart from the write request,
            // which uses 0. requestPermissions on the fragment needs API 23, which the
            // @TargetApi annotation marks.
            this$1.backupSettings.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Rebuilds the listener from slot 2 of an argument array; initArg returns null there when the
     * hash takes the first case.
     */
    BackupSettingsActivity$BackupSettings$2$1(Object[] os, InstantReloadException e) {
        this((BackupSettingsActivity$BackupSettings$2) initArg(os, 2));
    }

    // Checks which constructor a reloaded init$args asked for; null when it targets Object's.
    private static Object initArg(Object[] os, int index) {
        // A non-String in slot 1 fails with ClassCastException; a String whose hash matches no
        // case is rethrown as InstantReloadException.
        String s = (String) os[1];
        switch (s.hashCode()) {
            case -1968665286:
                return null;
            case 574163331:
                return os[index];
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()),
                        "apps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$2$1")));
        }
    }

    /**
     * Maps the hash of s to one of Object's methods run on o. Results that are int or boolean come
     * back boxed, and void calls return null.
     */
    public static Object access$super(BackupSettingsActivity$BackupSettings$2$1 o, String s, Object... os) {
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
                        // Boxed because the method returns Object.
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
                    // Unknown names end here; the exception then goes through the catch and
                    // rethrow$ like any other.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()),
                            "apps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$2$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // No wrapping, so callers see the original exception type.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows without a checked-exception declaration. The RuntimeException return type exists
     * only so callers can write throw before the call.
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
