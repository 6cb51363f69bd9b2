package apps.ipsofacto.swiftopen.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * Installed as the default handler when crash e-mails are on. A crash is written as a report,
 * addressed to the contact e-mail, to crash_report.txt in the app's files folder, and counted in
 * Prefs; then the handler that was in place before gets the crash. It sends nothing itself.
 */
public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {

    static final String REPORT_FILE = "crash_report.txt";

    final String email;
    final Context mContext;
    final Thread.UncaughtExceptionHandler previousHandler;

    public CustomExceptionHandler(String email, Context appCtx) {
        this.email = email;
        this.mContext = appCtx;
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        long time = System.currentTimeMillis();
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        String versionName;
        try {
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "unknown";
        }
        String report = "To: " + email + "\n"
                + "Time: " + new Date(time) + "\n"
                + "App version: " + versionName + "\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")\n"
                + "Thread: " + thread.getName() + "\n\n"
                + stackTrace;
        try (FileOutputStream out = new FileOutputStream(new File(mContext.getFilesDir(), REPORT_FILE))) {
            out.write(report.getBytes("UTF-8"));
        } catch (IOException e) {
            // The crash is still counted and handed on below.
        }
        Prefs.setLastCrash(mContext, time);
        Prefs.incrementTimesAppCrashed(mContext);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
