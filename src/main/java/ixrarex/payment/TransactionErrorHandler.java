package ixrarex.payment;

import app.ixrarex.payment.CrashView;

/**
 * Tells the crash screen that the logs could not be sent.
 */
public final class TransactionErrorHandler implements Runnable {
    public final CrashView view;

    public TransactionErrorHandler(CrashView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.showSendLogsErrorDialog();
    }
}
