/*
 * Restores the grid after a drag. It makes the fragment's draggedView visible again and tells the
 * host GridsConfigTabsActivity to hide its trash. The fragment is reached as listener.this$0, the
 * fragment instance that the MyDragListener belongs to. All state is read from that fragment when
 * run executes, not when the runnable is created. When $change is set, the runnable hands both
 * construction and run to it.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.util.Log;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GridConfigFragment$MyDragListener$1
        implements Runnable
{
    /**
     * Used only to reach the enclosing fragment through this$0.
     */
    public final  GridConfigFragment.MyDragListener listener;
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public GridConfigFragment$MyDragListener$1(GridConfigFragment.MyDragListener listener)
    {
        IncrementalChange change = $change;
        this.listener = listener;
        if ((change instanceof IncrementalChange)) {
            // A replacement receives the listener through init$args, and this is placed in
            // bodyArgs[0] before init$body.
            Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$MyDragListener$1;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$MyDragListener;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, listener, new Object[0] } );
            Object[] bodyArgs = (Object[])initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$MyDragListener$1;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$MyDragListener;[Ljava/lang/Object;)V", bodyArgs);
        } else {}
    }

    @Override
    public void run()
    {
        IncrementalChange change = $change;
        if ((change instanceof IncrementalChange)) {
            change._access$dispatch("run.()V", new Object[] { this });
        } else {
            // draggedView is read at run time, so this shows whatever view the fragment holds in
            // that field at that moment. The field must not be null.
            this.listener.this$0.draggedView.setVisibility(View.VISIBLE);
            // The host must be a GridsConfigTabsActivity, or the cast throws ClassCastException. A
            // detached fragment yields null here, and hideTrash then throws.
            GridsConfigTabsActivity gridsConfigTabsActivity =(GridsConfigTabsActivity)listener.this$0.getActivity();
            gridsConfigTabsActivity.hideTrash();
            Log.d("setfa", "ACTION DRAG ENDED in post 1");
        }
    }

    // Instant Run: invokes superclass methods selected by the hash of their signature
    public static Object access$super(GridConfigFragment$MyDragListener$1 instance, String methodSignature, Object... args)
    {
        try {
            Object result;
            // Picks the Object helper whose signature hash matches.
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
                    // The int is boxed as an Integer because the result type is Object.
                    result = new Integer(instance.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    // This throws InstantReloadException when the signature is not one of those
                    // listed.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "apps/ipsofacto/swiftopen/Settings/GridConfigFragment$MyDragListener$1"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Checked exceptions are routed through rethrow$ so they leave unwrapped.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // Because the cast is erased, the thrown object is exactly the one passed in.
        throw (T) thrown;
    }

    /**
     * Reaches Object's toString directly. The helpers that follow do the same for the other Object
     * methods.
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
