package ixrarex.payment;

/**
 * The head step's callback of the cancellation of the selected transaction: a good head step moves
 * the cancel on to its session and result steps (on the app's interface core, as
 * ReversalResultCallback does); any other result reaches the cancel's listener as its completion.
 */
public class EasyReversalCallback implements UvResultCallback {

    public final TransactionCallback listener;

    public EasyReversalCallback(TransactionCallback listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(SimpleRequest3 result) {
        if (result.source == AuthResult2.SUCCESSFUL) {
            // The cancel has started: the app takes the operation it cancels as its current one
            // (ProcessCallback2), which the cancel's steps read as the selected transaction and
            // whose means of payment picks the cancel's strategy. Its amount is the run's (the
            // reversal is of the full amount), as the refund's selected transaction and amount
            // (showTransactionInfo) and the saved operation's reversal (ReversalProcessor) set it.
            listener.onTransactionStarted();
            InterfaceManager core = (InterfaceManager) AppBase.instance.coreClient.base;
            SessionStore session = core.sessionStore;
            if (AppBase.instance.paymentManager != null) {
                session.putOrRemove(session.transactionValues, "selectedTransaction", AppBase.instance.paymentManager);
                session.putOrRemove(session.transactionValues, "transactionAmount", AppBase.instance.paymentManager.amount);
            }
            session.putOrRemove(session.transactionValues, "transactionMoneyInteractionType",
                    PaymentUtils.toPaymentType(session.getSelectedTransaction().paymentMethod));
            core.processNext();
            return;
        }
        listener.onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
    }
}
