package ixrarex.payment;

import app.ixrarex.payment.CrashView;

/**
 * Tells the crash screen that the logs were sent.
 */
public final class TransactionSuccessHandler implements Runnable {
    public final CrashView view;

    public TransactionSuccessHandler(CrashView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.showSendLogsSuccessDialog();
    }
}
