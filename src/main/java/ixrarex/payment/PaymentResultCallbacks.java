package ixrarex.payment;

/**
 * Bundles the three result contracts for one transaction result type T: the response, the printer
 * and the transaction's steps. They are TransactionCallback's, so the cash flow runs it as one.
 */
public interface PaymentResultCallbacks<T extends Notification2> extends TransactionCallback<T> {
}
