/*
 * Runs the floating launcher as a StandOutWindow service: requests arriving in onReceiveData start
 * it, stop it or pass setting changes on. Start-up builds a LauncherViewsManager on the main
 * thread, runs its initBeforeAttach on one worker thread, then returns to the main thread to show
 * window 0 and call becomeDetector. Setting changes take the same worker-then-main route, so they
 * queue behind start-up work. Each main-thread step first checks that the manager it captured is
 * still lvm and that isClosing is false, so work left over from a stopped run is dropped. While
 * running, a default uncaught-exception handler asks for a restart.
 */
package apps.ipsofacto.swiftopen.Floating;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;

import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.SettingsUtils;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;
import wei.mark.standout.StandOutWindow;
import wei.mark.standout.ui.Window;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The floating launcher service. Window 0 holds the launcher (hidden while no grid is open) and
 * every enabled border detector of the current orientation has its own window, keyed by its id
 * (negative for landscape). Request codes sent with sendData: 3 start, 2 restart, 19 start with the
 * first-use guide, 5 stop; all others are settings changes for LauncherViewsManager.onSettingsUpdate.
 */
public class FloatingLauncherAndDetector extends StandOutWindow {

    /**
     * Static and volatile because the crash handler reads it on whatever thread crashed. It is set
     * true on start and false on stop, on destroy and on the first crash, so a run broadcasts a
     * restart at most once.
     */
    public static volatile boolean isRunning;

    /**
     * Set by stopLauncher and onDestroy, and read by runnables already posted to the main thread,
     * which then do nothing.
     */
    AtomicBoolean isClosing = new AtomicBoolean(false);
    /**
     * Written on every start request, even when the launcher is already running; true only for
     * request code 19.
     */
    boolean notifyShowcase;
    /**
     * Built in startLauncher, so window 0 can only be created after a start request has set it.
     */
    ContextThemeWrapper theme;
    /**
     * Null when not started or after a stop; posted work compares its captured manager with this
     * field to tell a stale run.
     */
    LauncherViewsManager lvm;
    Handler mainHandler;
    /**
     * A HandlerThread runs its tasks one at a time in posting order, which is what puts setting
     * changes after initBeforeAttach.
     */
    HandlerThread worker;
    Handler workerHandler;
    /**
     * The default handler found when the restart handler was installed; crashes are passed on to
     * it, and it is put back on removal.
     */
    Thread.UncaughtExceptionHandler previousHandler;
    Thread.UncaughtExceptionHandler restartHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper());
        worker = new HandlerThread("floating");
        // Started here so the worker exists before any request can post to it.
        worker.start();
        workerHandler = new Handler(worker.getLooper());
    }

    @Override
    protected String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    protected int getAppIcon() {
        return R.drawable.ic_launcher;
    }

    /** With "hide_notification_icon" the notification goes to a channel of the lowest importance. */
    @Override
    protected Notification getPersistentNotification(int id) {
        // Read on each call, so a changed preference only takes effect when the notification is
        // built again.
        boolean hide = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("hide_notification_icon", false);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Two channel ids, because creating a channel that already exists does not change its
            // importance.
            String channel = hide ? "launcher_hidden" : "launcher";
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(channel,
                    getAppName(), hide ? NotificationManager.IMPORTANCE_MIN : NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, channel);
        } else {
            // Before channels existed, the same choice is made through the builder's priority.
            builder = new Notification.Builder(this).setPriority(hide ? Notification.PRIORITY_MIN : Notification.PRIORITY_LOW);
        }
        return builder.setSmallIcon(getAppIcon()).setContentTitle(getAppName())
                .setContentText(getString(R.string.floating_notification_text)).setOngoing(true).build();
    }

    @Override
    protected void createAndAttachView(int id, FrameLayout frame) {
        if (id == 0) {
            LayoutInflater.from(theme).inflate(R.layout.floating_launcher, frame, true);
            // Uses the theme wrapper from startLauncher.
            lvm.createAndAttachGrid(frame);
        } else {
            // Any other id is a detector key, negative for a landscape detector.
            lvm.createAndAttachBD(frame, id);
        }
    }

    @Override
    protected StandOutLayoutParams getParams(int id, Window window) {
        // The four ints go straight to StandOutLayoutParams in its width, height, x, y order.
        int[] p = (id == 0) ? lvm.getLauncherLayoutParams() : lvm.getDetectorLayoutParams(id);
        StandOutLayoutParams params = new StandOutLayoutParams(id, p[0], p[1], p[2], p[3]);
        if (id == 0) {
            // The launcher window stays on screen while hidden: it must let touches through, and
            // the detector's raw coordinates must be its own.
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        }
        return params;
    }

    @Override
    protected void onReceiveData(int id, final int requestCode, final Bundle data, Class<? extends StandOutWindow> fromCls, int fromId) {
        switch (requestCode) {
            case 2:
            case 3:
            case 19:
                // Restart (2) goes to the same path as start, and startLauncher returns early if a
                // manager exists, so it does not rebuild a running launcher.
                startLauncher(requestCode == 19);
                break;
            case 5:
                stopLauncher();
                break;
            default:
                if (lvm == null) {
                    // Not started: a change for a launcher that is not there.
                    stopSelf();
                    break;
                }
                // Captured now, so a stop or a new start before the runnables run makes the check
                // below skip the change.
                final LauncherViewsManager manager = lvm;
                // Through the worker, so the change runs after the start-up work posted before it.
                workerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Back to the main thread, where the other view work in this class runs.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (manager == lvm && !isClosing.get()) {
                                    manager.onSettingsUpdate(requestCode, data);
                                }
                            }
                        });
                    }
                });
        }
    }

    void startLauncher(boolean showcase) {
        notifyShowcase = showcase;
        // Already running: only the showcase flag changes.
        if (lvm != null) {
            return;
        }
        isRunning = true;
        // Cleared so the new run's posted work is not dropped by a flag left from an earlier stop.
        isClosing.set(false);
        ThemeUtils.loadTheme(this);
        // Theme value 0 selects the light AppCompat theme; any other value selects the dark one.
        theme = new ContextThemeWrapper(this, ThemeUtils.getTheme() == 0 ? R.style.Theme_Base_AppCompat_Light : R.style.Theme_Base_AppCompat);
        storeScreenDimens();
        setRestartOnCrash(true);
        final LauncherViewsManager manager = new LauncherViewsManager(this);
        manager.isPortrait = isPortraitNow();
        // Published before the worker task is posted, so setting changes that arrive meanwhile are
        // queued behind initBeforeAttach.
        lvm = manager;
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; it gets mainHandler to reach the main thread.
                manager.initBeforeAttach(mainHandler);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (manager != lvm || isClosing.get()) {
                            return;
                        }
                        // The launcher window comes first, then the manager switches to detector
                        // mode.
                        show(0);
                        manager.becomeDetector();
                    }
                });
            }
        });
    }

    void stopLauncher() {
        // Set first, so runnables already queued on the main thread see it and return.
        isClosing.set(true);
        // onDestroy is only called on a manager whose touch listener has been set.
        if (lvm != null && lvm.mTouchListener != null) {
            lvm.onDestroy();
        }
        lvm = null;
        closeAll();
        isRunning = false;
        // The crash handler is removed before stopSelf, so a crash during shutdown does not ask
        // for a restart.
        setRestartOnCrash(false);
        stopSelf();
    }

    /**
     * While the launcher runs, a crash asks OnBootLauncher ("RestartLauncher") to start it again
     * (code 2) before the crash goes on to the handler that was there before.
     */
    void setRestartOnCrash(boolean on) {
        // Installed at most once per service, so repeated starts do not wrap the handler in
        // itself.
        if (on && restartHandler == null) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            restartHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    if (isRunning) {
                        isRunning = false;
                        // The broadcast is limited to this app's package.
                        sendBroadcast(new Intent("RestartLauncher").setPackage(getPackageName()));
                    }
                    if (previousHandler != null) {
                        previousHandler.uncaughtException(thread, throwable);
                    }
                }
            };
            Thread.setDefaultUncaughtExceptionHandler(restartHandler);
        } else if (!on && restartHandler != null) {
            // Puts the old handler back only if nothing has replaced ours since; either way ours
            // is forgotten.
            if (Thread.getDefaultUncaughtExceptionHandler() == restartHandler) {
                Thread.setDefaultUncaughtExceptionHandler(previousHandler);
            }
            restartHandler = null;
        }
    }

    /** The launcher sizes come from Prefs; the orientation not seen yet is the seen one turned. */
    void storeScreenDimens() {
        SettingsUtils.initScreenDimens(this);
        // Example: only portrait seen, 1080 wide and 1920 high; landscape becomes 1920 wide and
        // 1080 high.
        if (Prefs.getScreenHeightL(this) == -1) {
            Prefs.setScreenHeightL(this, Prefs.getScreenWidthP(this));
            Prefs.setScreenWidthL(this, Prefs.getScreenHeightP(this));
        } else if (Prefs.getScreenHeightP(this) == -1) {
            Prefs.setScreenHeightP(this, Prefs.getScreenWidthL(this));
            Prefs.setScreenWidthP(this, Prefs.getScreenHeightL(this));
        }
    }

    boolean isPortraitNow() {
        // A square screen counts as landscape here.
        return getResources().getDisplayMetrics().heightPixels > getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation that is not landscape, undefined included, counts as portrait.
        boolean portrait = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE;
        // Acts only once the launcher views exist and the orientation really flipped; repeated
        // events with the same orientation are ignored.
        if (lvm != null && lvm.frame != null && lvm.mainRL != null && portrait != lvm.isPortrait) {
            lvm.onOrientationChange(portrait);
            lvm.setEmptySpaceSize();
            lvm.rotateDetectors();
            lvm.forceBecomeDetector();
        }
    }

    @Override
    public void onDestroy() {
        isClosing.set(true);
        isRunning = false;
        lvm = null;
        setRestartOnCrash(false);
        // Quitting the looper drops worker tasks not yet run.
        worker.quit();
        super.onDestroy();
    }
}
