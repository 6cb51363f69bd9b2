package apps.ipsofacto.swiftopen.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * Installed as the default handler when crash e-mails are on. A crash is offered as a report by
 * e-mail to the contact address (the user's e-mail app sends it) and counted in Prefs; then the
 * handler that was in place before gets the crash.
 */
public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {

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
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))
                .putExtra(Intent.EXTRA_EMAIL, new String[]{email})
                .putExtra(Intent.EXTRA_SUBJECT, "Crash report, version " + versionName)
                .putExtra(Intent.EXTRA_TEXT, report)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(mail);
        } catch (ActivityNotFoundException e) {
            // No e-mail app: the crash is still counted and handed on below.
        }
        Prefs.setLastCrash(mContext, time);
        Prefs.incrementTimesAppCrashed(mContext);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
