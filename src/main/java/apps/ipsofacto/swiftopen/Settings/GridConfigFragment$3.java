/*
 * Empties the grid's selected cells when the view it is attached to is tapped. It does this by
 * calling the fragment's static emptySelectedCells with the fragment given at construction. The
 * tapped view is never read, so the same handler works on any button. When $change is set,
 * construction and clicks go to it instead of the bodies here.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Click handler that only forwards to the fragment's emptySelectedCells. Apart from the fragment
 * reference it keeps no state.
 */
public class GridConfigFragment$3
        implements View.OnClickListener
{
    /**
     * The fragment whose selection is emptied, fixed at construction.
     */
    public final  GridConfigFragment fragment;
    /**
     * Null means the bodies in this class run. A non-null value redirects every call to it.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public GridConfigFragment$3(GridConfigFragment fragment)
    {
        // $change is read once into a local, so both the field assignments and the check below see
        // the same value.
        IncrementalChange change = $change;
        this.fragment = fragment;
        if ((change instanceof IncrementalChange)) {
            // init$args receives a null slot for the instance plus the arguments. The first
            // element of its result becomes the argument array for init$body once this is stored
            // in slot 0.
            Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$3;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, fragment, new Object[0] } );
            Object[] bodyArgs = (Object[])initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$3;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment;[Ljava/lang/Object;)V", bodyArgs);
        } else {}
    }

    @Override
    public void onClick(View view)
    {
        IncrementalChange change = $change;
        if ((change instanceof IncrementalChange)) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
        } else {
            // All the work happens in the fragment. This handler makes no check of its own on
            // whether anything is selected.
            GridConfigFragment.emptySelectedCells(this.fragment);
        }
    }

    // Instant Run: invokes superclass methods selected by the hash of their signature
    public static Object access$super(GridConfigFragment$3 instance, String methodSignature, Object... args)
    {
        try {
            Object result;
            // Switches on the signature's String hashCode. Integer and Boolean box the primitive
            // results because the method returns Object.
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
                    // An unknown signature fails with its text, its hash and this class path in
                    // the message.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "apps/ipsofacto/swiftopen/Settings/GridConfigFragment$3"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Whatever the helpers throw, including checked exceptions, leaves unwrapped through
            // rethrow$.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // Erasure turns this cast into a no-op, so the throwable keeps its own type when it
        // propagates.
        throw (T) thrown;
    }

    /**
     * These helpers call Object's versions directly so that access$super can invoke them.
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
