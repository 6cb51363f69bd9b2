/*
 * Shows the error string as a long toast, taking the context and text from the activity reached
 * through three enclosing-instance links.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.widget.Toast;

import apps.ipsofacto.swiftopen.R;

public class BackupSettingsActivity$1$1$1
  implements Runnable
{
  /**
   * Set once by the constructor; a null value makes run throw.
   */
  public final BackupSettingsActivity$1$1 this$2;
  
  public BackupSettingsActivity$1$1$1(BackupSettingsActivity$1$1 parent)
  {
    this.this$2 = parent;
  }
  
  public void run()
  {
    // This shows the same message as $1$1$3 and $1$1$5.
    Toast.makeText(this.this$2.this$1.this$0.mContext, this.this$2.this$1.this$0.getString(R.string.show_error), Toast.LENGTH_LONG).show();
  }
}
