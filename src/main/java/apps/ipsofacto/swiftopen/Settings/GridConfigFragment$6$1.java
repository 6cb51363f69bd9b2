/*
 * Dismisses one MaterialDialog when run. It is created with the dialog and the button callback
 * that made it, and calls dismiss on whichever thread runs it. When $change is set, both the
 * constructor and run are handed to it instead.
 */
package apps.ipsofacto.swiftopen.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GridConfigFragment$6$1
        implements Runnable
{
    /**
     * The GridConfigFragment$6 instance passed in at construction, kept alongside the dialog.
     */
    public final  GridConfigFragment$6 callback;
    /**
     * The dialog that run closes. It stays referenced from construction until the runnable runs,
     * for however long it is delayed.
     */
    public final  MaterialDialog dialog;
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public GridConfigFragment$6$1(GridConfigFragment$6 callback, MaterialDialog dialog)
    {
        IncrementalChange change = $change;
        this.callback = callback;
        this.dialog = dialog;
        // When a replacement is installed, it receives the callback and dialog, and its init$body
        // is given this in bodyArgs[0].
        if ((change instanceof IncrementalChange)) {
            Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$6$1;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$6;Lcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, callback, dialog, new Object[0] } );
            Object[] bodyArgs = (Object[])initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$6$1;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$6;Lcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)V", bodyArgs);
        } else {}
    }

    @Override
    public void run()
    {
        IncrementalChange change = $change;
        if ((change instanceof IncrementalChange)) {
            change._access$dispatch("run.()V", new Object[] { this });
        } else {
            // Dismissing the dialog also fires any OnDismissListener set on it.
            this.dialog.dismiss();
        }
    }

    // Instant Run: invokes superclass methods selected by the hash of their signature
    public static Object access$super(GridConfigFragment$6$1 instance, String methodSignature, Object... args)
    {
        try {
            Object result;
            // Routes a signature, by its String hashCode, to the matching Object helper below.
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
                    // The primitive int is boxed so it fits the Object result.
                    result = new Integer(instance.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                // An unmatched signature throws, naming itself, its hash and this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "apps/ipsofacto/swiftopen/Settings/GridConfigFragment$6$1"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Checked throwables raised by finalize, wait or clone leave through rethrow$
            // unwrapped.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The cast is erased, so this throws the throwable unchanged while the signature declares
        // nothing checked.
        throw (T) thrown;
    }

    /**
     * Like the helpers that follow, this calls Object's version directly so access$super can reach
     * it.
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
