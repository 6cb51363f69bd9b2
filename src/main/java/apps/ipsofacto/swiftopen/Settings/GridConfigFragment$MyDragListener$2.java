/*
 * Restores one specific cell view after a drag. It logs the cell's app name, makes the view
 * visible, clears any animation left on it and tells the host GridsConfigTabsActivity to hide its
 * trash. Unlike GridConfigFragment$MyDragListener$1, which reads the fragment's draggedView, this
 * runnable acts on the view fixed at construction. When $change is set, construction and run go to
 * it instead.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.util.Log;
import android.view.View;

import apps.ipsofacto.swiftopen.CustomViews.CellView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GridConfigFragment$MyDragListener$2
        implements Runnable
{
    /**
     * Used only to reach the fragment through this$0, and from it the host activity.
     */
    public final  GridConfigFragment.MyDragListener listener;
    /**
     * Must be a CellView, because run casts it for the log line first. Any other view throws
     * before it is made visible.
     */
    public final  View v;
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public GridConfigFragment$MyDragListener$2(GridConfigFragment.MyDragListener listener, View view)
    {
        IncrementalChange change = $change;
        this.listener = listener;
        this.v = view;
        if ((change instanceof IncrementalChange)) {
            // A replacement receives both the listener and the view, followed by an empty
            // extra-argument array.
            Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$MyDragListener$2;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$MyDragListener;Landroid/view/View;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, listener, view, new Object[0] } );
            Object[] bodyArgs = (Object[])initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$MyDragListener$2;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$MyDragListener;Landroid/view/View;[Ljava/lang/Object;)V", bodyArgs);
        } else {}
    }

    @Override
    public void run()
    {
        IncrementalChange change = $change;
        if ((change instanceof IncrementalChange)) {
            change._access$dispatch("run.()V", new Object[] { this });
        } else {
            Log.d("setfa", "FIXING:" + ((CellView)v).getAppName());
            // The view is shown before its animation is cleared, and both happen before the trash
            // is hidden.
            v.setVisibility(View.VISIBLE);
            // clearAnimation cancels any Animation still attached to the view, so the view is
            // drawn in its laid-out state.
            v.clearAnimation();
            // The same precondition applies here: the fragment must be attached to a
            // GridsConfigTabsActivity, or the cast or the hideTrash call fails.
            GridsConfigTabsActivity gridsConfigTabsActivity = (GridsConfigTabsActivity)listener.this$0.getActivity();
            gridsConfigTabsActivity.hideTrash();
            Log.d("setfa", "ACTION DRAG ENDED in post 2");
        }
    }

    // Instant Run: invokes superclass methods selected by the hash of their signature
    public static Object access$super(GridConfigFragment$MyDragListener$2 instance, String methodSignature, Object... args)
    {
        try {
            Object result;
            // Each case compares the String hashCode of the signature and calls the matching
            // Object helper.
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
                    // An unknown signature raises InstantReloadException, with the signature, its
                    // hash and this class in the message.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "apps/ipsofacto/swiftopen/Settings/GridConfigFragment$MyDragListener$2"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Throwables from the helpers, checked or not, are passed on unchanged.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The cast to T does nothing at run time, so the original throwable is what propagates.
        throw (T) thrown;
    }

    /**
     * These helpers call Object's implementations through super for use by access$super.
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
