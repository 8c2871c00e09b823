package app.ixrarex.payment;

import ru.fenvavo.basempos.crash.CrashActivity;

/**
 * Runs when the user closes the "logs were sent" dialog: the crash screen has done its job and
 * closes.
 */
public final class SendLogsSuccessRunnable implements Runnable {
    public final CrashActivity activity;

    public SendLogsSuccessRunnable(CrashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
