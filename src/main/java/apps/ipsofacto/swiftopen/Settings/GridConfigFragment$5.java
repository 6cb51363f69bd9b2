/*
 * Starts a runtime permission request once an explanatory dialog goes away. onDismiss runs on any
 * dismissal of the dialog it is attached to, whether by a button, back or a call to dismiss. Each
 * dismissal leads to the same requestPermissions call with the permissions and request code given
 * at construction. Because the fragment's own requestPermissions is used, the outcome comes back
 * to that fragment's onRequestPermissionsResult with the same code.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.DialogInterface;
import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GridConfigFragment$5
        implements DialogInterface.OnDismissListener
{
    /**
     * The fragment that issues the request and therefore receives its result.
     */
    public final  GridConfigFragment fragment;
    /**
     * The permission names, handed unchanged to requestPermissions.
     */
    public final  String[] permissions;
    /**
     * The request code, echoed back in the result callback so the fragment can tell this request
     * apart from others.
     */
    public final  int permissionCode;
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public GridConfigFragment$5(GridConfigFragment fragment, String[] permissions, int permissionCode)
    {
        IncrementalChange change = $change;
        this.fragment = fragment;
        this.permissions = permissions;
        this.permissionCode = permissionCode;
        // The int code is boxed as an Integer to fit the Object array sent to init$args.
        if ((change instanceof IncrementalChange)) {
            Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$5;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment;[Ljava/lang/String;I[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, fragment, permissions, new Integer(permissionCode), new Object[0] } );
            Object[] bodyArgs = (Object[])initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$5;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment;[Ljava/lang/String;I[Ljava/lang/Object;)V", bodyArgs);
        } else {}
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        IncrementalChange change = $change;
        if ((change instanceof IncrementalChange)) {
            change._access$dispatch("onDismiss.(Landroid/content/DialogInterface;)V", new Object[] { this, dialog });
        } else {
            // Logs under the tag diafa, which the dialog button callback in this package also
            // uses.
            Log.d("diafa", "on dismiss dialog ");
            // This runs again on every dismissal of the dialog this is attached to, so a dialog
            // that is shown and dismissed twice requests twice.
            this.fragment.requestPermissions(this.permissions, this.permissionCode);
        }
    }

    // Instant Run: invokes superclass methods selected by the hash of their signature
    public static Object access$super(GridConfigFragment$5 instance, String methodSignature, Object... args)
    {
        // Looks up the Object method to call by the String hashCode of the signature it receives.
        try {
            Object result;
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
                    // An unlisted signature fails here, and the message carries the signature, its
                    // hash and this class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "apps/ipsofacto/swiftopen/Settings/GridConfigFragment$5"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Any throwable from the helpers, checked or not, is rethrown as it is.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // Because the cast is erased, this throws the original object without wrapping it.
        throw (T) thrown;
    }

    /**
     * This helper and those after it reach Object's implementations through super for
     * access$super.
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
