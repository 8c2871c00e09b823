package ixrarex.payment;

/**
 * The listener of a cash payment, as the transaction flow hands it to its steps: PaymentStep is
 * the step that accepts it. It hears the transaction as a TransactionCallback and drives the
 * payment screen as its combined view.
 */
public interface CashPaymentMessage<T extends Notification2> extends CombinedCallbacks<T>, TransactionCallback<T> {
}
