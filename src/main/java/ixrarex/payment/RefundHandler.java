package ixrarex.payment;

/**
 * Turns the current transaction into a refund. It writes the operation type, the money interaction
 * step and the partial refund flag into the session store, then reports success at once. The work
 * is done only on the session store, with no call to a reader or host.
 */
public class RefundHandler implements PaymentListener3 {

    public final SessionStore transactionContext;
    public final PaymentMethod transactionStep;

    public RefundHandler(SessionStore transactionContext, PaymentMethod transactionStep) {
        this.transactionContext = transactionContext;
        this.transactionStep = transactionStep;
    }

    @Override
    public void addItem(EventListener3 request) {
        // The cast throws ClassCastException for any request that is not a UvResultCallback.
        UvResultCallback callback = (UvResultCallback) request;

        transactionContext.putOrRemove(transactionContext.transactionValues, "transactionType", CardOperationType.REFUND);
        transactionContext.setTransactionMoneyInteractionType(transactionStep);
        // All three session writes happen before the callback runs, so the callback already sees a
        // refund transaction.
        transactionContext.putOrRemove(transactionContext.transactionValues, "transactionPartRefundEnabled", Boolean.TRUE);
        // Success is reported with null for the other two fields, and no other result is ever
        // sent.
        callback.onResult(new SimpleRequest3(AuthResult2.SUCCESSFUL, null, null));
    }

    /**
     * Returns true, just as PaymentHandler2 does and unlike CardReaderTypeHandler.
     */
    @Override public boolean isEmpty() { return true; }
    /**
     * Only refund listeners are taken by this handler.
     */
    @Override public boolean canAccept(TransactionListener5 event) { return event instanceof RefundEvent; }
}
