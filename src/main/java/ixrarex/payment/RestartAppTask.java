/*
 * Restarts the app: it logs a message, starts the splash activity from the presenter's activity as
 * a new task, and then kills the current process.
 */
package ixrarex.payment;

import android.app.Activity;
import android.content.Intent;

import ru.fenvavo.basempos.splash.SplashActivity;

public final class RestartAppTask implements Runnable {
    public final SettingsPresenter controller;

    @Override
    public final void run() {
        Activity activity = this.controller.activity;
        Log2.info("Application is being restarted...");
        Intent intent = new Intent(activity, SplashActivity.class);
        // The splash screen is started as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // Ends the current process right after the start request, so no in-memory state from it
        // carries over into the restarted app.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public RestartAppTask(SettingsPresenter controller) {
        super();
        this.controller = controller;
    }
}
