package ixrarex.payment;

/**
 * Bundles the three result contracts for one transaction result type T.
 */
public interface PaymentResultCallbacks<T extends TransactionResult2> extends ResultConsumer<T>, PaymentEvent<T, TaskResult<PaymentRequest, ResultPayload>>, ResultObserver<T> {
}
