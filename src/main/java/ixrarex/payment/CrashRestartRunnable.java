/*
 * Dismisses the crash screen's progress dialog, then reaches the CrashActivity held by its
 * TransactionRequester presenter and posts a CrashRestartRunnable2 to that activity's UI thread.
 */
package ixrarex.payment;

import ru.fenvavo.basempos.crash.CrashActivity;

public final class CrashRestartRunnable implements Runnable {
    public final CrashActivity activity;


    @Override
    public final void run() {
        final CrashActivity activity = this.activity;
        activity.dismissProgressDialog();
        final CrashActivity view = (CrashActivity) ((TransactionRequester) activity.presenter).presenter;
        view.runOnUiThread(new CrashRestartRunnable2(view));
    }

    public CrashRestartRunnable(CrashActivity activity) {
        this.activity = activity;
    }
}
