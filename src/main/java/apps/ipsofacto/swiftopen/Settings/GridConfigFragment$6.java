/*
 * Closes a MaterialDialog a short time after one of its buttons is pressed, rather than during the
 * press. onClick logs, then posts a GridConfigFragment$6$1 holding the dialog to a new Handler
 * with a 150 ms delay. That runnable's run is what calls dismiss. The pressed button, which, is
 * never examined, so every button wired to this callback behaves the same.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GridConfigFragment$6
        implements MaterialDialog.SingleButtonCallback
{
    /**
     * Held from construction. onClick does not read it.
     */
    public final  GridConfigFragment fragment;
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public GridConfigFragment$6(GridConfigFragment fragment)
    {
        IncrementalChange change = $change;
        this.fragment = fragment;
        if ((change instanceof IncrementalChange)) {
            Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$6;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, fragment, new Object[0] } );
            Object[] bodyArgs = (Object[])initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$6;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment;[Ljava/lang/Object;)V", bodyArgs);
        } else {}
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
    {
        IncrementalChange change = $change;
        if ((change instanceof IncrementalChange)) {
            // Under a replacement, onClick forwards this, the dialog and the pressed action in one
            // array.
            change._access$dispatch("onClick.(Lcom/afollestad/materialdialogs/MaterialDialog;Lcom/afollestad/materialdialogs/DialogAction;)V", new Object[] { this, dialog, which });
        } else {
            Log.d("diafa", "on click dialog ");
            // new Handler() binds to the calling thread's Looper and throws if that thread has
            // none, so onClick has to arrive on a looper thread such as the main thread.
            Handler handler = new Handler();
            // 150L is in milliseconds. A press at time t leads to dismiss at about t + 150 ms, run
            // on the same looper.
            handler.postDelayed(new GridConfigFragment$6$1(this, dialog), 150L);
        }
    }

    // Instant Run: invokes superclass methods selected by the hash of their signature
    public static Object access$super(GridConfigFragment$6 instance, String methodSignature, Object... args)
    {
        try {
            Object result;
            // The signature's String hashCode selects one of the Object helpers below.
            switch (methodSignature.hashCode()) {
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
                case 1403628309:
                    result = new Integer(instance.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    // A signature with no matching case throws InstantReloadException, with the
                    // signature and its hash in the message.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "apps/ipsofacto/swiftopen/Settings/GridConfigFragment$6"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Whatever a helper throws is passed on unchanged through rethrow$.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The unchecked cast lets a checked throwable escape a method that declares none.
        throw (T) thrown;
    }

    /**
     * This and the helpers below call Object's methods through super, bypassing overrides.
     */
    private String super$toString()
    {
        return super.toString();
    }

    private void super$finalize() throws Throwable
    {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException
    {
        super.wait(timeout);
    }

    private Class super$getClass()
    {
        return super.getClass();
    }

    private int super$hashCode()
    {
        return super.hashCode();
    }

    private boolean super$equals(Object other)
    {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
