package ixrarex.payment;

/**
 * The head step's callback of a payment or refund by a given method (PaymentStartStep,
 * RefundStep, RefundHandler): the step's result reaches the flow's listener as its completion,
 * with the result's outcome, message and code. A refund's listener (RefundEvent: the cash
 * refund's RefundStatusHandler) that hears a good result hands over the refunded operation
 * instead (onTransactionStarted: RefundController2.saveReceipt, whose showTransactionInfo stores it
 * with the amount and runs the next step, the refund's register).
 */
public class PaymentMethodCallback implements UvResultCallback {

    public final TransactionListener5 listener;

    public PaymentMethodCallback(TransactionListener5 listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(SimpleRequest3 result) {
        if (result.source == AuthResult2.SUCCESSFUL && listener instanceof RefundEvent && listener instanceof LifecycleMarker) {
            ((LifecycleMarker) listener).onTransactionStarted();
            return;
        }
        listener.onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
    }
}
