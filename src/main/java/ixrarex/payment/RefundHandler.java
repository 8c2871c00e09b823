package ixrarex.payment;

public class RefundHandler implements PaymentListener3 {

    public final SessionStore transactionContext;
    public final PaymentMethod transactionStep;

    public RefundHandler(SessionStore transactionContext, PaymentMethod transactionStep) {
        this.transactionContext = transactionContext;
        this.transactionStep = transactionStep;
    }

    /**
     * Marks the context as a refund, stores the money-interaction step and enables partial refund.
     * It then reports SUCCESSFUL at once, with no failure path.
     */
    @Override
    public void execute(EventListener3 request) {
        var callback = (UvResultCallback) request;

        transactionContext.putValue(transactionContext.values, "transactionType", CardOperationType.REFUND);
        transactionContext.setTransactionMoneyInteractionType(transactionStep);
        transactionContext.putValue(transactionContext.values, "transactionPartRefundEnabled", Boolean.TRUE);
        callback.onResult(new SimpleRequest3(AuthResult2.SUCCESSFUL, null, null));
    }

    @Override public boolean isEmpty() { return true; }
    /**
     * Only completion events are taken by this handler.
     */
    @Override public boolean canAccept(TransactionListener5 event) { return event instanceof CompletionEvent; }
}
