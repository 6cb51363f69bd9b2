// Stand-in for the StandOut floating-window library (wei.mark.standout), which no registry here
// serves; only the members this app calls, written from its callers.
//
// A StandOutWindow is a Service that shows floating windows (Window views added to the
// WindowManager), keyed by an int id; any id works, negative ones too.
// Hooks a subclass implements (all protected, so a subclass may widen them to public):
//  - StandOutLayoutParams getParams(int id, Window window): size/position of a new window;
//    called by show() before createAndAttachView.
//  - void createAndAttachView(int id, FrameLayout frame): puts the window's content into frame.
//  - void onReceiveData(int id, int requestCode, Bundle data, Class fromCls, int fromId):
//    gets what sendData sent (data may be null; id is the toId given to sendData).
//  - String getAppName(), int getAppIcon(): title and small icon of the foreground notification.
//  - Notification getPersistentNotification(int id) (optional): the notification itself; by
//    default built from getAppName()/getAppIcon() on a low-importance channel (API 26+).
// Behaviour: the first window shown puts the service in the foreground with that notification;
// closing the last window leaves the foreground and stops the service; onDestroy closes all.
package wei.mark.standout;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import wei.mark.standout.ui.Window;

public abstract class StandOutWindow extends Service {
    /** "No particular window" for sendData's toId/fromId. */
    public static final int DISREGARD_ID = -2;
    public static final String ACTION_SEND_DATA = "SEND_DATA";
    private static final String EXTRA_ID = "id", EXTRA_REQUEST_CODE = "requestCode", EXTRA_DATA = "data",
            EXTRA_FROM_CLS = "fromCls", EXTRA_FROM_ID = "fromId", EXTRA_FOREGROUND = "foreground";
    private static final String CHANNEL_ID = "standout_windows";

    private final Map<Integer, Window> windows = new LinkedHashMap<>();
    private boolean inForeground;

    /** Starts toCls (if it is not running) and hands the arguments to its onReceiveData. */
    public static void sendData(Context context, Class<? extends StandOutWindow> toCls, int toId, int requestCode,
                                Bundle data, Class<? extends StandOutWindow> fromCls, int fromId) {
        Intent intent = new Intent(context, toCls).setAction(ACTION_SEND_DATA)
                .putExtra(EXTRA_ID, toId).putExtra(EXTRA_REQUEST_CODE, requestCode).putExtra(EXTRA_DATA, data)
                .putExtra(EXTRA_FROM_CLS, fromCls).putExtra(EXTRA_FROM_ID, fromId);
        try {
            context.startService(intent);
        } catch (IllegalStateException backgroundStartRefused) {
            // API 26+: from the background only a foreground service may be started.
            context.startForegroundService(intent.putExtra(EXTRA_FOREGROUND, true));
        }
    }

    protected abstract String getAppName();

    protected abstract int getAppIcon();

    protected abstract void createAndAttachView(int id, FrameLayout frame);

    protected abstract StandOutLayoutParams getParams(int id, Window window);

    protected abstract void onReceiveData(int id, int requestCode, Bundle data,
                                          Class<? extends StandOutWindow> fromCls, int fromId);

    protected Notification getPersistentNotification(int id) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, getAppName(), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(getAppIcon()).setContentTitle(getAppName()).setOngoing(true).build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        if (intent.getBooleanExtra(EXTRA_FOREGROUND, false) && !inForeground) {
            // startForegroundService requires startForeground at once.
            startForeground(notificationId(), getPersistentNotification(DISREGARD_ID));
            inForeground = true;
        }
        if (ACTION_SEND_DATA.equals(intent.getAction())) {
            @SuppressWarnings("unchecked")
            Class<? extends StandOutWindow> fromCls =
                    (Class<? extends StandOutWindow>) intent.getSerializableExtra(EXTRA_FROM_CLS);
            onReceiveData(intent.getIntExtra(EXTRA_ID, DISREGARD_ID), intent.getIntExtra(EXTRA_REQUEST_CODE, 0),
                    intent.getBundleExtra(EXTRA_DATA), fromCls, intent.getIntExtra(EXTRA_FROM_ID, DISREGARD_ID));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        closeAll();
        super.onDestroy();
    }

    /** Shows window id: a cached one is made visible, a new one is built, added and cached. */
    public Window show(int id) {
        Window window = windows.get(id);
        if (window != null) {
            window.setVisibility(View.VISIBLE);
            return window;
        }
        window = new Window(this, id);
        StandOutLayoutParams params = getParams(id, window);
        createAndAttachView(id, window.getBody());
        window.attach((WindowManager) getSystemService(WINDOW_SERVICE), params);
        windows.put(id, window);
        if (!inForeground) {
            startForeground(notificationId(), getPersistentNotification(id));
            inForeground = true;
        }
        return window;
    }

    /** Removes window id (nothing happens if there is none); after the last one the service stops. */
    public void close(int id) {
        Window window = windows.remove(id);
        if (window == null) {
            return;
        }
        window.detach();
        if (windows.isEmpty()) {
            if (inForeground) {
                stopForeground(true);
                inForeground = false;
            }
            stopSelf();
        }
    }

    public void closeAll() {
        for (int id : new ArrayList<>(windows.keySet())) {
            close(id);
        }
    }

    /** The cached window with this id, shown or hidden, or null. */
    public Window getWindow(int id) {
        return windows.get(id);
    }

    /** Re-posts the persistent notification, e.g. after a setting that shapes it changed. */
    public void updateNotification(int id) {
        if (inForeground) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                    .notify(notificationId(), getPersistentNotification(id));
        }
    }

    private int notificationId() {
        int hash = getClass().getName().hashCode();
        return hash == 0 ? 1 : hash;
    }

    /** Overlay params: (x,y) from the top left, not focusable, touches outside pass through. */
    public static class StandOutLayoutParams extends WindowManager.LayoutParams {
        public StandOutLayoutParams(int id, int w, int h, int x, int y) {
            super(w, h, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? TYPE_APPLICATION_OVERLAY : TYPE_PHONE,
                    FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
            this.x = x;
            this.y = y;
            gravity = Gravity.TOP | Gravity.LEFT;
            setTitle("StandOutWindow " + id);
        }
    }
}
