/*
 * On a click, shows a progress dialog and asks the activity's presenter, cast to
 * TransactionRequester, for transactions. When the session app has no core client yet, it is
 * initialized first and the request runs in its completion callback.
 */
package ixrarex.payment;

import android.view.View;

import ru.fenvavo.basempos.crash.CrashActivity;

public final class CrashClickListener implements View.OnClickListener {
    public final CrashActivity activity;

    public CrashClickListener(CrashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TransactionRequester requester = (TransactionRequester) activity.presenter;

        requester.activity.showProgressDialog();

        AppBase base = requester.activity.getSessionApp();
        if (base.coreClient == null) {
            base.initialize(() ->
                    requester.requestTransactions());
        } else {
            requester.requestTransactions();
        }
    }
}
