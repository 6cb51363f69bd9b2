/*
 * Runnable holding the enclosing SettingsActivityMain$3 so that, when run, it can pass that
 * activity to the static showSettingsShowcase. Like the other runnables here, it defers to a
 * non-null $change, has a reload constructor keyed on the signature in os[1], and exposes Object's
 * methods through access$super.
 */
package apps.ipsofacto.swiftopen;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Runnable that only forwards to SettingsActivityMain.showSettingsShowcase on the outer activity.
 */
public class SettingsActivityMain$3$2 implements Runnable {
   /**
    * When non-null, the constructor and run forward to this object instead of running locally.
    */
   public static transient volatile IncrementalChange $change;
   public static final long serialVersionUID = 0L;
   /**
    * Enclosing runnable; its this$0 field is the activity passed to showSettingsShowcase.
    */
   public final SettingsActivityMain$3 this$1;

   public SettingsActivityMain$3$2(SettingsActivityMain$3 this$1) {
      IncrementalChange change = $change;
      this.this$1 = this$1;
      if (change != null) {
         // initArgs[0] is the argument array for init$body; slot 0 gets this so the body runs on
         // the new instance.
         Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$2;Lapps/ipsofacto/swiftopen/SettingsActivityMain$3;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$1, new Object[0]});
         Object[] bodyArgs = (Object[]) initArgs[0];
         bodyArgs[0] = this;
         change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$2;Lapps/ipsofacto/swiftopen/SettingsActivityMain$3;[Ljava/lang/Object;)V", bodyArgs);
      }
   }

   @Override
   public void run() {
      IncrementalChange change = $change;
      if (change != null) {
         change._access$dispatch("run.()V", new Object[]{this});
      } else {
         // The activity is passed in explicitly because showSettingsShowcase is static and has no
         // instance of its own.
         SettingsActivityMain.showSettingsShowcase(this.this$1.this$0);
      }
   }

   // Constructor picked by Instant Run when the class is reloaded.
   SettingsActivityMain$3$2(Object[] os, InstantReloadException e) {
      String s = (String) os[1];
      // One known signature hash leaves this$1 null, the other reads it from os[2]; any other
      // string throws with the string, its hash and the class name.
      switch (s.hashCode()) {
         case -1968665286:
            this.this$1 = null;
            break;
         case -1891552100:
            this.this$1 = (SettingsActivityMain$3) os[2];
            break;
         default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                    s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$3$2"));
      }
   }

   // Gives reloaded code access to the superclass implementations.
   public static Object access$super(SettingsActivityMain$3$2 o, String s, Object... os) {
      try {
         Object result;
         // Chooses a super$ helper by the hash of the method name, boxing int and boolean results
         // and returning null for void ones.
         switch (s.hashCode()) {
            case -2128160755:
               result = o.super$toString();
               break;
            case -1554832987:
               o.super$finalize();
               result = null;
               break;
            case -1021472056:
               o.super$wait(((Number) os[0]).longValue());
               result = null;
               break;
            case 201261558:
               result = o.super$getClass();
               break;
            case 1403628309: {
               int hashCode = o.super$hashCode();
               result = new Integer(hashCode);
               break;
            }
            case 1814730534: {
               boolean equals = o.super$equals(os[0]);
               result = new Boolean(equals);
               break;
            }
            case 2025021518:
               result = o.super$clone();
               break;
            default:
               throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                       s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$3$2"));
         }
         return result;
      } catch (Throwable undeclared$) {
         // Both checked and unchecked throwables leave unchanged through rethrow$.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * The unchecked cast to erased T lets checked exceptions out with no throws clause; the
    * declared return only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Each super$ helper calls Object's own method directly, skipping overrides, for use by
    * access$super.
    */
   private String super$toString() {
      return super.toString();
   }

   private void super$finalize() throws Throwable {
      super.finalize();
   }

   private void super$wait(long p0) throws InterruptedException {
      super.wait(p0);
   }

   private Class super$getClass() {
      return super.getClass();
   }

   private int super$hashCode() {
      return super.hashCode();
   }

   private boolean super$equals(Object p0) {
      return super.equals(p0);
   }

   private Object super$clone() throws CloneNotSupportedException {
      return super.clone();
   }
}
