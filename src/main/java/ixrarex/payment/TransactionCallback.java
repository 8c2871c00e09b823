package ixrarex.payment;

/**
 * Combines the response, printer and lifecycle roles into one type: its result is the response's,
 * which its implementers handle themselves.
 */
public interface TransactionCallback<T extends Notification2> extends
        ResponseListener<T>, PrinterContract<T, TaskResult<PaymentRequest, ResultPayload>>,
        LifecycleMarker {
    @Override
    void onCompleted(T result);
}
