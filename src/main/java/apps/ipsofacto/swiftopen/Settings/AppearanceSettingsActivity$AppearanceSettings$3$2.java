/*
 * Runs on a worker thread to apply a chosen icon pack, tell the floating launcher window that the
 * icon pack setting changed, and then close the blocking progress dialog.
 * AppearanceSettingsActivity$AppearanceSettings$3 builds it with the pack, the time the dialog
 * appeared and the dialog itself, and starts it on a new Thread. The elapsed time then decides the
 * next step: close the dialog at once, or post a delayed runnable to the main looper so that a
 * quick apply still keeps the dialog up for about a second.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.utils.IconPackManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import wei.mark.standout.StandOutWindow;

/**
 * Applies the chosen icon pack in the background, notifies the floating
 * launcher if it runs and then closes the progress dialog.
 */

public class AppearanceSettingsActivity$AppearanceSettings$3$2 implements Runnable {
    /**
     * Instant Run patch slot; when it is non-null, the constructor and run() hand their work to it
     * instead of running their own bodies.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    /**
     * The enclosing list callback; its this$0 field gives the settings fragment that provides
     * applyIconPack and getActivity.
     */
    public final AppearanceSettingsActivity$AppearanceSettings$3 this$1;
    public final IconPackManager.IconPack val$iconPack;
    /**
     * Wall-clock milliseconds taken just after the progress dialog was shown.
     */
    public final long val$startTime;
    public final MaterialDialog val$progressDialog1;

    /**
     * The captured values are stored first; with a patch installed, init$args supplies an argument
     * array, its first slot is set to this, and init$body runs the patched constructor body.
     */
    public AppearanceSettingsActivity$AppearanceSettings$3$2(final AppearanceSettingsActivity$AppearanceSettings$3 owner, final IconPackManager.IconPack iconPack, final long startTime, final MaterialDialog progressDialog) {
        IncrementalChange change = $change;
        this.this$1 = owner;
        this.val$iconPack = iconPack;
        this.val$startTime = startTime;
        this.val$progressDialog1 = progressDialog;
        if (change != null) {
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/AppearanceSettingsActivity$AppearanceSettings$3$2;Lapps/ipsofacto/swiftopen/Settings/AppearanceSettingsActivity$AppearanceSettings$3;Lapps/ipsofacto/swiftopen/utils/IconPackManager$IconPack;JLcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, owner, iconPack, new Long(startTime), progressDialog, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/AppearanceSettingsActivity$AppearanceSettings$3$2;Lapps/ipsofacto/swiftopen/Settings/AppearanceSettingsActivity$AppearanceSettings$3;Lapps/ipsofacto/swiftopen/utils/IconPackManager$IconPack;JLcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // This runs on the worker thread, not the main thread, while the non-cancelable
            // progress dialog stays on screen.
            this$1.this$0.applyIconPack(val$iconPack);
            // Only a running floating window gets a message; the bundle's "key" entry names the
            // changed setting, DISREGARD_ID fills both window id slots, and 1 is the request code.
            if (FloatingLauncherAndDetector.isRunning) {
                Bundle bundle = new Bundle();
                bundle.putString("key", "iconPack");
                FloatingLauncherAndDetector.sendData(this$1.this$0.getActivity(), FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID, 1, bundle, null, StandOutWindow.DISREGARD_ID);
            }
            // Covers the apply and the notify above, counted from when the dialog appeared.
            long time = System.currentTimeMillis() - val$startTime;
            if (time < 1000L) {
                // keep the progress dialog visible for about a second in total
                Handler progressHandler = new Handler(Looper.getMainLooper());
                // Example: if the work took 400 ms, the delay is 1050 - 400 = 650 ms, so the
                // runnable runs about 1050 ms after the dialog appeared.
                progressHandler.postDelayed(new AppearanceSettingsActivity$AppearanceSettings$3$2$1(this), 1050L - time);
            } else {
                // At 1000 ms or more the dialog has already been visible long enough, so it is
                // dismissed right away.
                val$progressDialog1.dismiss();
            }
        }
    }

    // Instant Run hook for calls to the superclass methods
    public static Object access$super(AppearanceSettingsActivity$AppearanceSettings$3$2 instance, String method, Object... args) {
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", method, Integer.valueOf(method.hashCode()), "apps/ipsofacto/swiftopen/Settings/AppearanceSettingsActivity$AppearanceSettings$3$2"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Whatever the super call threw is rethrown unchanged, checked exceptions included.
            throw rethrow$(undeclared);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without being declared; the
        // RuntimeException return type lets callers write throw rethrow$(...), and no value is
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
