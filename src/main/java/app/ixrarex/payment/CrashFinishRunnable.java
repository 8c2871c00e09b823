package app.ixrarex.payment;

import ru.fenvavo.basempos.crash.CrashActivity;

/**
 * Closes the crash screen; posted to its UI thread when the device has no configuration to send
 * logs with.
 */
public final class CrashFinishRunnable implements Runnable {
    public final CrashActivity activity;

    public CrashFinishRunnable(CrashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
