package app.ixrarex.payment;

import ixrarex.payment.CrashButtonsConsumer;

import ru.fenvavo.basempos.crash.CrashActivity;

/**
 * Runs when the user closes the "logs were sent" dialog: as the failure dialog's action
 * (CrashRestartRunnable) does, the progress goes and the screen's buttons change, here back to
 * both shown with Exit enabled (CrashButtonsConsumer, the inverse of CrashRestartHandler).
 */
public final class SendLogsSuccessRunnable implements Runnable {
    public final CrashActivity activity;

    public SendLogsSuccessRunnable(CrashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissProgressDialog();
        activity.runOnUiThread(() -> activity.animateConstraints(new CrashButtonsConsumer(activity)));
    }
}
