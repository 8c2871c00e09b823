package ixrarex.payment;

/**
 * The listener of a cash payment, as the transaction flow hands it to its steps: PaymentStep is
 * the step that accepts it. It hears the transaction as a TransactionCallback and drives the
 * payment screen as its combined view. Its result step (SuccessHandler) takes it as it is: its
 * amount was asked of its screen just before (the callback step's onCancelled, answered by
 * setTimeout).
 */
public interface CashPaymentMessage<T extends Notification2> extends CombinedCallbacks<T>, TransactionCallback<T>,
        SimpleOperationListener<T> {
}
