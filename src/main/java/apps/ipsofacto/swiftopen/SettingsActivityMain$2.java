/*
 * Runnable that starts the permissions screen's work on the activity: on Android M and above it
 * makes sure the activity's Handler exists, queues SettingsActivityMain$2$1, and may open the next
 * permission dialog for a stage passed in the launching intent. When the permissions bar is
 * visible it also queues SettingsActivityMain$2$3 400 ms later, which presses the bar's background
 * and queues its own follow-up, so the bar's pressed effect is driven by a chain of delayed posts
 * on mHandler. The $change dispatch, reload constructor and super$ helpers follow the same pattern
 * as the other runnables here.
 */
package apps.ipsofacto.swiftopen;

import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SettingsActivityMain$2 implements Runnable {
  /**
   * When non-null, the constructor and run hand their work to this object instead of running
   * locally.
   */
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  /**
   * Activity whose intent, handler and permissions bar this runnable reads and writes.
   */
  public final SettingsActivityMain this$0;

  public SettingsActivityMain$2(SettingsActivityMain this$0) {
    IncrementalChange change = $change;
    this.this$0 = this$0;
    if (change != null) {
      // The inner array returned as initArgs[0] gets this in slot 0 before init$body runs on it.
      Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/SettingsActivityMain$2;Lapps/ipsofacto/swiftopen/SettingsActivityMain;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$0, new Object[0]});
      Object[] bodyArgs = (Object[]) initArgs[0];
      bodyArgs[0] = this;
      change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/SettingsActivityMain$2;Lapps/ipsofacto/swiftopen/SettingsActivityMain;[Ljava/lang/Object;)V", bodyArgs);
    }
  }

  @Override
  public void run() {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("run.()V", new Object[]{this});
    } else {
      // M and above create the handler, post and may show a dialog; from LOLLIPOP up to M only
      // SettingsActivityMain$2$2 is posted; below LOLLIPOP neither branch runs, but the visibility
      // check below still applies.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // -1 is the default when the intent has no "stage" extra. In that case the
        // findMissingPermissions and showNextPermissionDialog calls are skipped.
        int stage = this.this$0.getIntent().getIntExtra("stage", -1);
        // Created on the main looper, so posts from here and from the child runnables run on the
        // UI thread; a handler that already exists is kept, not replaced.
        if (this.this$0.mHandler == null) {
          this.this$0.mHandler = new Handler(this.this$0.getMainLooper());
        }

        // Posted rather than run inline, so SettingsActivityMain$2$1 runs after the current
        // message finishes.
        this.this$0.mHandler.post(new SettingsActivityMain$2$1(this));
        if (stage != -1) {
          // The missing-permission flags are recomputed on each run and passed with the stage to
          // showNextPermissionDialog; for example, stage 2 from the intent is passed through as 2.
          boolean[] missingPermissions = SettingsActivityMain.findMissingPermissions(this.this$0);
          SettingsActivityMain.showNextPermissionDialog(this.this$0, stage, missingPermissions);
        }
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.this$0.mHandler.post(new SettingsActivityMain$2$2(this));
      }

      // INVISIBLE and GONE skip the delayed post.
      if (this.this$0.permissionsBar.getVisibility() == View.VISIBLE) {
        Log.d("rip", "perm bar visible");
        // Worked timing: the pressed state appears about 400 ms after this run, and
        // SettingsActivityMain$2$3 then queues its follow-up 600 ms later, about 1000 ms after
        // this run.
        this.this$0.mHandler.postDelayed(new SettingsActivityMain$2$3(this), 400L);
      }
    }
  }

  // Constructor picked by Instant Run when the class is reloaded.
  SettingsActivityMain$2(Object[] os, InstantReloadException e) {
    String s = (String) os[1];
    // os[1] is the signature string whose hash picks the case: one leaves this$0 null, the other
    // reads it from os[2], and an unknown one throws with the string, its hash and the class name.
    switch (s.hashCode()) {
      case -1968665286:
        this.this$0 = null;
        break;
      case 1143422778:
        this.this$0 = (SettingsActivityMain) os[2];
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$2"));
    }
  }

  // Gives reloaded code access to the superclass implementations.
  public static Object access$super(SettingsActivityMain$2 o, String s, Object... os) {
    try {
      Object result;
      // Switches on the hash of the method name and calls the matching super$ helper, boxing int
      // and boolean results and returning null for void ones.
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
                  s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$2"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // Checked and unchecked throwables alike leave through rethrow$ unchanged.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The unchecked cast to erased T lets a checked exception escape without a throws clause; the
   * RuntimeException return is only there so callers can write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Each super$ helper calls Object's own method directly, bypassing overrides, and is reached
   * only through access$super.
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
