package ixrarex.payment;

/**
 * Starts a cash payment: marks the transaction as a payment made by the given method, then reports
 * success without waiting on anything. RefundStep is the same step for a cash refund.
 */
public class PaymentStartStep implements PaymentListener3 {

    public final SessionStore paymentFlow;
    public final PaymentMethod paymentMethod;

    public PaymentStartStep(final SessionStore paymentFlow, final PaymentMethod paymentMethod) {
        this.paymentFlow = paymentFlow;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public void addItem(final EventListener3 eventListener) {
        // The listener must be a UvResultCallback, or this cast throws ClassCastException.
        final UvResultCallback callback = (UvResultCallback) eventListener;
        paymentFlow.putOrRemove(paymentFlow.transactionValues, "transactionType", CardOperationType.PAYMENT);
        paymentFlow.putOrRemove(paymentFlow.transactionValues, "transactionMoneyInteractionType", paymentMethod);
        callback.onResult(new SimpleRequest3(AuthResult2.SUCCESSFUL, null, null));
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 transactionMessage) {
        return transactionMessage instanceof CashPaymentMessage;
    }
}
