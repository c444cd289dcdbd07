/*
 * Serves as the default uncaught-exception handler, as the start test checks. It logs under the
 * tag CrashHandler at error level with the throwable attached, then kills its own process.
 */
package app.common;

import android.app.Application;
import android.os.Process;
import android.util.Log;

/**
 * Logs an uncaught exception with its stack trace, then ends the process as the platform's default
 * handler would.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final Application application;

    public CrashHandler(Application application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", "Uncaught exception in " + thread.getName(), throwable);
        Process.killProcess(Process.myPid());
    }
}
