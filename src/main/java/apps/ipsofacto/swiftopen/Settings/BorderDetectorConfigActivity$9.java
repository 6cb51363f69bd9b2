/*
 * Runnable that, when run, puts the ic_create_white_24dp drawable into the edit element of the
 * owning BorderDetectorConfigActivity's holder. Every constructor and method checks the static
 * $change slot first. If Instant Run has placed a replacement there, the work is forwarded through
 * _access$dispatch and the local code does not run. The marker constructor and access$super both
 * pick a branch from the hash of a name string, and they throw InstantReloadException for an
 * unknown hash.
 */
package apps.ipsofacto.swiftopen.Settings;

import apps.ipsofacto.swiftopen.R;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BorderDetectorConfigActivity$9 implements Runnable {
    /**
     * Copied into a local at the top of each method, so one call checks and dispatches on the same
     * value even if the slot changes meanwhile.
     */
    public static transient volatile com.android.tools.fd.runtime.IncrementalChange $change;

    public static final long serialVersionUID = 0L;
    /**
     * Owning activity, used by run for both its holder and its resources. Being final, it is set
     * on every constructor path that does not throw.
     */
    public final apps.ipsofacto.swiftopen.Settings.BorderDetectorConfigActivity this$0;

    public BorderDetectorConfigActivity$9(BorderDetectorConfigActivity this$0) {
        IncrementalChange change = $change;
        // Assigned ahead of the dispatch so that init$body, which gets this new instance in
        // bodyArgs[0], sees the activity already in place.
        this.this$0 = this$0;
        if (change != null) {
            // init$args returns an array whose first element is the argument array later handed to
            // init$body, with its slot 0 overwritten by this.
            java.lang.Object[] initArgs = (java.lang.Object[])change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$9;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new java.lang.Object[]{null, this$0, new java.lang.Object[0] });
            java.lang.Object[] bodyArgs = (java.lang.Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$9;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    // Instant Run marker constructor; args[1] names the constructor to run
    BorderDetectorConfigActivity$9(java.lang.Object[] args, com.android.tools.fd.runtime.InstantReloadException instantReloadException) {
        String __constructor__ = (String) args[1];
        // A known hash either copies the activity from args[2] or leaves this$0 null. Any other
        // name fails.
        switch (__constructor__.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -298342677:
                this.this$0 = (apps.ipsofacto.swiftopen.Settings.BorderDetectorConfigActivity) args[2];
                break;
            default:
                throw new com.android.tools.fd.runtime.InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", __constructor__, __constructor__.hashCode(), "apps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$9"));
        }
    }

    @Override
    public void run() {
        com.android.tools.fd.runtime.IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new java.lang.Object[]{this});
            return;
        }
        // The drawable is fetched from the activity's resources each time run executes, not cached
        // in this object.
        this.this$0.holder.edit.setImageDrawable(this.this$0.getResources().getDrawable(R.drawable.ic_create_white_24dp));
    }

    public static Object access$super(BorderDetectorConfigActivity$9 instance, String methodName, Object... args) {
        try {
            Object result;
            // The hash of methodName selects a super$ helper. int and boolean results are boxed,
            // void calls return null, and wait takes args[0] as a Number.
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
                            "apps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$9"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Whatever the helper throws passes through rethrow$ unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and the original throwable escapes
        // without a throws clause. The return type exists only so the caller can write throw.
        throw (T) thrown;
    }

    /**
     * Private bridges that let access$super invoke Object's implementations of these methods.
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
