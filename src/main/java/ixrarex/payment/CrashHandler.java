/*
 * Logs an uncaught exception, then takes one of three paths. A crash with no current activity, or
 * on CrashActivity, or while the app is in the background goes to the previously installed
 * handler. Otherwise the app restarts into the crash screen, first reporting the crash through
 * coreClient when remote config is enabled. The restart path shares one AtomicBoolean between the
 * report callbacks and the restart call.
 */
package ixrarex.payment;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.fenvavo.basempos.crash.CrashActivity;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final AppBase app;

    public final Thread.UncaughtExceptionHandler defaultHandler;

    public final Supplier2 inBackground;

    public CrashHandler(final AppBase app, final Thread.UncaughtExceptionHandler defaultHandler, final Supplier2 inBackground) {
        this.app = app;
        this.defaultHandler = defaultHandler;
        this.inBackground = inBackground;
    }

    @Override
    public void uncaughtException(@NonNull final Thread thread, @NonNull final Throwable throwable) {
        final AppBase app = this.app;
        final Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
        final Supplier2 inBackground = this.inBackground;
        final Logger3 logger = new Logger3("CrashHandler");
        final LogLevel level = LogLevel.ERROR;
        logger.log(level, null, new Exception("App crashed, executing CrashHandler's UncaughtExceptionHandler", throwable));
        Log2.debug("Current activity " + app.getActivityHolder());

        final ActivityContext activity;

        // A crash on the crash screen itself, or with no activity, is not restarted.
        if (app.getActivityHolder() instanceof CrashActivity || app.getActivityHolder() == null) {
            logger.log(level, null, new Exception("Application has been crashed on the CrashActivity", throwable));
            activity = app.getActivityHolder();
            // With no previous handler, control falls through to RxPlugins.onUnhandledCrash at the
            // end.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
                return;
            }
        } else if ((boolean) inBackground.get()) {
            logger.log(level, null, new Exception("Crash in background", throwable));
            activity = app.getActivityHolder();
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
                return;
            }
        } else {
            // The same flag goes to ResetFlagTask, DeferredRunner and restartIntoCrashScreen, so
            // the report callbacks and the restart see one shared value.
            final AtomicBoolean flag = new AtomicBoolean(false);

            if (app.getRemoteConfig().isEnabled() && app.coreClient != null) {
                activity = app.getActivityHolder();
                app.coreClient.init();
                app.coreClient.reportCrash().subscribe(new OperationCallback(
                        activity,
                        new ResetFlagTask(app, flag),
                        new DeferredRunner(app, flag)
                ));

                // Brief pause before restarting
                try {
                    // Gives the crash report three seconds before the restart; if interrupted, it
                    // restores the interrupt status and restarts at once.
                    Thread.sleep(3000);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                }

                DialogUtils.restartIntoCrashScreen(app, false, flag);
            } else
                DialogUtils.restartIntoCrashScreen(app, false, flag);

            // Restart paths return here and never reach RxPlugins.
            return;
        }

        // Reached only from the first two branches when no previous handler exists.
        RxPlugins.onUnhandledCrash(activity);
    }

}
