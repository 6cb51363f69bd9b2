/*
 * Observes content changes delivered on the given Handler and only logs them under the perm tag;
 * whether self-notifications arrive follows the base class setting.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

public class SettingsContentObserver extends ContentObserver{

    public SettingsContentObserver(Handler handler){
        super(handler);
        Log.d("perm", "SettingsContentObserver constructor");
    }

    @Override
    public boolean deliverSelfNotifications(){
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange){
        super.onChange(selfChange);
        // selfChange is true when the change came from a self-change notification.
        Log.d("perm", "MyContentObserver.onChange(" + selfChange + ")");
    }
}
