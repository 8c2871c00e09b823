/*
 * Reports a cash payment as a successful external operation. It builds an Intent whose result type
 * is SUCCESS and whose transaction data is the session converted with the CASH instrument. It then
 * hands that Intent, with request code 207 and RESULT_OK, to the result handler for the process
 * router's host callback.
 */
package ixrarex.payment;

import android.app.Activity;
import android.content.Intent;

import java.util.Objects;

public final class CashResultTask implements Runnable {
    public final ExternalOperationPresenter presenter;
    public final TransactionData5 session;

    @Override
    public final void run() {
        ExternalOperationPresenter b = this.presenter;
        TransactionData5 session = this.session;

        ProcessController q = b.processRouter;
        // A null router fails here.
        Objects.requireNonNull(q);
        Intent intent = new Intent();
        intent.putExtra("internalOperationResultTypeKeyApi", OperationResultType.SUCCESS);

        // The session is converted with PaymentInstrumentType.CASH, whatever instrument it was
        // started with.
        intent.putExtra("externalTransactionDataKeyApi", DialogUtils.toTransactionData(session, PaymentInstrumentType.CASH));

        ActionCallback c = q.host.callback;
        // TransactionMessage::new is passed as the factory the handler uses to build its message.
        DialogUtils.handleActivityResult(207, Activity.RESULT_OK, intent, Strings.fromNullable(c, c), TransactionMessage::new);
    }

    public CashResultTask(ExternalOperationPresenter b, TransactionData5 session) {
        this.presenter = b;
        this.session = session;
    }
}
