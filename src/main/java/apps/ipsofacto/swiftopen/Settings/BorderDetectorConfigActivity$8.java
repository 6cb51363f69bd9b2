/*
 * Runnable that, when run, sets the rotation of the edit element in the owning
 * BorderDetectorConfigActivity's holder back to zero. Each constructor and method first reads the
 * static $change slot. When Instant Run has installed a replacement there, the call is handed to
 * it through _access$dispatch and the local body is skipped. The second constructor and
 * access$super choose their branch by the hash code of a name string, and any hash they do not
 * list ends in InstantReloadException.
 */
package apps.ipsofacto.swiftopen.Settings;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BorderDetectorConfigActivity$8 implements Runnable {
    /**
     * Each method copies this into a local once, so the null check and the dispatch in one call
     * always see the same replacement object.
     */
    public static transient volatile com.android.tools.fd.runtime.IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * The activity whose holder.edit run resets. It is final, so every constructor path must
     * assign it exactly once or throw.
     */
    public final apps.ipsofacto.swiftopen.Settings.BorderDetectorConfigActivity this$0;

    public BorderDetectorConfigActivity$8(BorderDetectorConfigActivity this$0) {
        IncrementalChange change = $change;
        // The field is assigned before the replacement check, so the instance already holds its
        // activity when init$body receives it as bodyArgs[0].
        this.this$0 = this$0;
        if (change != null) {
            java.lang.Object[] initArgs = (java.lang.Object[])change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$8;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new java.lang.Object[]{null, this$0, new java.lang.Object[0] });
            java.lang.Object[] bodyArgs = (java.lang.Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$8;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    // Instant Run marker constructor; args[1] names the constructor to run
    BorderDetectorConfigActivity$8(java.lang.Object[] args, com.android.tools.fd.runtime.InstantReloadException instantReloadException) {
        String __constructor__ = (String) args[1];
        // One listed hash copies the activity from args[2], the other leaves this$0 null, and any
        // other constructor name throws.
        switch (__constructor__.hashCode()) {
            case -52029590:
                this.this$0 = (apps.ipsofacto.swiftopen.Settings.BorderDetectorConfigActivity) args[2];
                break;
            case -1968665286:
                this.this$0 = null;
                break;
            default:
                throw new com.android.tools.fd.runtime.InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", __constructor__, __constructor__.hashCode(), "apps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$8"));
        }
    }

    @Override
    public void run() {
        com.android.tools.fd.runtime.IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        // setRotation takes an absolute angle, so whatever rotation the element had is replaced by
        // 0 rather than adjusted.
        this.this$0.holder.edit.setRotation(0.0F);
    }

    public static Object access$super(BorderDetectorConfigActivity$8 instance, String methodName, Object... args) {
        try {
            Object result;
            // Maps the hash of methodName to a super$ helper. Primitive results are boxed, void
            // calls yield null, and wait reads its timeout from args[0] through Number.longValue.
            switch (methodName.hashCode()) {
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
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()),
                            "apps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$8"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any failure, checked or not, leaves through rethrow$ with its original type.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates as is without a checked
        // declaration. The RuntimeException return type only lets callers write throw
        // rethrow$(...).
        throw (T) thrown;
    }

    /**
     * These helpers let access$super reach Object's own implementations, which outside code cannot
     * call through super.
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
