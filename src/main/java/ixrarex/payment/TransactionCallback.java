package ixrarex.payment;

/**
 * Combines the response, printer and lifecycle roles into one type with no members of its own.
 */
public interface TransactionCallback<T extends Notification2> extends
        ResponseListener<T>, PrinterContract<T, TaskResult<PaymentRequest, ResultPayload>>,
        LifecycleMarker {
}
