package ixrarex.payment;

/**
 * The head step's callback of a payment or refund by a given method (PaymentStartStep,
 * RefundStep): the step's result reaches the flow's listener as its completion, with the result's
 * outcome, message and code.
 */
public class PaymentMethodCallback implements UvResultCallback {

    public final TransactionListener5 listener;

    public PaymentMethodCallback(TransactionListener5 listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(SimpleRequest3 result) {
        listener.onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
    }
}
