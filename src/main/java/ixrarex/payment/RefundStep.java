/*
 * Handles cash refund messages. canAccept selects CashRefundMessage. addItem stores EXPENSE_REFUND
 * as the transaction type, CASH as the money interaction type and an enabled partial refund in the
 * session's transaction values, then reports a SUCCESSFUL result straight to the listener.
 */
package ixrarex.payment;

public class RefundStep implements PaymentListener3 {

    public final SessionStore paymentFlow;

    @Override
    public void addItem(final EventListener3 eventListener) {
        // The listener must be a UvResultCallback, or the cast throws.
        final UvResultCallback callback = (UvResultCallback) eventListener;
        paymentFlow.putOrRemove(paymentFlow.transactionValues, "transactionType", CardOperationType.EXPENSE_REFUND);
        paymentFlow.putOrRemove(paymentFlow.transactionValues, "transactionMoneyInteractionType", PaymentMethod.CASH);
        paymentFlow.putOrRemove(paymentFlow.transactionValues, "transactionPartRefundEnabled", true);
        callback.onResult(new SimpleRequest3(AuthResult2.SUCCESSFUL, null, null));
    }

    /**
     * The paymentMethod argument is not stored, and addItem always writes CASH.
     */
    public RefundStep(final SessionStore paymentFlow, final PaymentMethod paymentMethod) {
        this.paymentFlow = paymentFlow;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 transactionMessage) {
        return transactionMessage instanceof CashRefundMessage;
    }
}
