/*
 * Lays out the grid's cells once, on the first global layout pass in which the fragment's
 * gridLayout has been given a width. Each callback reads that width. While it is 0 the listener
 * does nothing and stays registered. Once it is positive, the width and height go to the static
 * layOutCells and the listener removes itself from the observer it was added to. When the shared
 * $change slot holds a replacement, the constructor and the callback hand their work to it instead
 * of running the bodies below.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * One-shot layout listener. It waits for the first layout pass in which gridLayout has a non-zero
 * width, passes that width and height to the fragment's layOutCells, then unregisters itself from
 * vto.
 */
public class GridConfigFragment$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GridConfigFragment fragment;

    /**
     * The observer is kept rather than fetched again, because a view's getViewTreeObserver is not
     * guaranteed to return the same observer later, and removal has to target the one the listener
     * was added to.
     */
    public final ViewTreeObserver vto;

    /**
     * Shared by all instances. When it is non-null, each method below forwards its call to it
     * under a signature string instead of running its own body.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public GridConfigFragment$1(GridConfigFragment fragment, ViewTreeObserver vto) {
        // Both fields are assigned before the check, so the instance handed to init$body in
        // bodyArgs[0] already carries them.
        IncrementalChange change = $change;
        this.fragment = fragment;
        this.vto = vto;
        if ((change instanceof IncrementalChange)) {
            Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$1;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment;Landroid/view/ViewTreeObserver;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, fragment, vto, new Object[0] });
            Object[] bodyArgs = (Object[])initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$1;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment;Landroid/view/ViewTreeObserver;[Ljava/lang/Object;)V", bodyArgs);
        } else {}
    }

    @Override
    public void onGlobalLayout()
    {
        IncrementalChange change = $change;
        if ((change instanceof IncrementalChange)) {
            change._access$dispatch("onGlobalLayout.()V", new Object[] { this });
        } else {
            // A width of 0 means the grid has not been measured yet, and returning here keeps the
            // listener for a later pass. Example: pass one reports 0 and is skipped; pass two
            // reports 1080 by 1500 and calls layOutCells(fragment, 1080, 1500).
            if (this.fragment.gridLayout.getWidth() > 0)
            {
                GridConfigFragment.layOutCells(this.fragment, this.fragment.gridLayout.getWidth(), this.fragment.gridLayout.getHeight());
                // Removal is skipped on an observer that is no longer alive, because calling
                // remove on a dead observer throws IllegalStateException.
                if (this.vto.isAlive())
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        this.vto.removeGlobalOnLayoutListener(this);
                    } else {
                        this.vto.removeOnGlobalLayoutListener(this);
                    }

            }
        }
    }

    // Instant Run: invokes superclass methods selected by the hash of their signature
    public static Object access$super(GridConfigFragment$1 instance, String methodSignature, Object... args)
    {
        try {
            Object result;
            // The key is the String hashCode of the signature. A signature not in the list ends in
            // an InstantReloadException that names it, its hash and this class.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "apps/ipsofacto/swiftopen/Settings/GridConfigFragment$1"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the throwable passes through as itself. The
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * This helper and the ones below call Object's implementation through super, so access$super
     * can reach it by name.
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
