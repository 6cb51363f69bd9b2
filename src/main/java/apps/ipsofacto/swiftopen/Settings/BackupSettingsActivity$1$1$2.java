/*
 * Runnable that shows the show_done string as a long toast, reached through its chain of enclosing
 * objects.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.widget.Toast;

import apps.ipsofacto.swiftopen.R;

public class BackupSettingsActivity$1$1$2
  implements Runnable
{
  /**
   * Must be non-null, since run reads this$1.this$0 from it to get the context and the string.
   */
  public final BackupSettingsActivity$1$1 this$2;
  
  public BackupSettingsActivity$1$1$2(BackupSettingsActivity$1$1 parent)
  {
    this.this$2 = parent;
  }
  
  public void run()
  {
    Toast.makeText(this.this$2.this$1.this$0.mContext, this.this$2.this$1.this$0.getString(R.string.show_done), Toast.LENGTH_LONG).show();
  }
}
