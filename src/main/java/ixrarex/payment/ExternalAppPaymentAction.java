package ixrarex.payment;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class ExternalAppPaymentAction extends TaskAction {
    public final ExternalApplicationActivity activity;
    public final TransactionInfo7 params;
    public final ActionCallback callback;


    @Override
    public void execute() {
        // Without a parent transaction, the generic error is sent and no request is made.
        if (this.params.getParentTransaction() == null) {
            ((ExternalAppResultSender) this.callback).sendGenericError();
        } else {
            // The parent's operation day, transaction number and terminal id are passed on in that order (as RefundFlow
            // passes them). The result comes back through a ScreenDeps that wraps this action.
            Integer transactionId = this.params.getParentTransaction().getOperationDay();
            Integer transactionType = this.params.getParentTransaction().getTransactionNumber();
            Integer terminalId = this.params.getParentTransaction().getTerminalId();
            ActivityContext host = this.activity;
            ScreenDeps innerCallback = new ScreenDeps(this);
            TransactionLookupListener request = new TransactionLookupListener(innerCallback, host);
            host.getSessionApp().coreClient.getTransactions().requestTransaction(request, transactionId, transactionType, terminalId);
        }
    }

    public ExternalAppPaymentAction(TransactionInfo7 params, ExternalApplicationActivity activity, ActionCallback callback) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
    }


}
