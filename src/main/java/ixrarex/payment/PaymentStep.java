/*
 * Handles cash payment messages. canAccept selects CashPaymentMessage. addItem stores PAYMENT as
 * the transaction type and CASH as the money interaction type in the session's transaction values,
 * then reports status through the transaction controller.
 */
package ixrarex.payment;

public class PaymentStep implements PaymentListener3 {

    public final TransactionController processor;
    public final SessionStore context;

    @Override
    public void addItem(final EventListener3 eventListener) {
        // The listener must be a Request (the head step's status callback), or this cast throws.
        final Request callback = (Request) eventListener;
        context.putOrRemove(context.transactionValues, "transactionType", CardOperationType.PAYMENT);
        context.putOrRemove(context.transactionValues, "transactionMoneyInteractionType", PaymentMethod.CASH);
        // The status is reported only after both entries are stored, with true as its flag.
        processor.notifyStatus(callback, true);
    }

    public PaymentStep(final TransactionController processor, final SessionStore context) {
        this.processor = processor;
        this.context = context;
    }

    @Override
    public boolean isEmpty() {
        // Reports empty unconditionally, since addItem keeps no state in this step.
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 transactionMessage) {
        return transactionMessage instanceof CashPaymentMessage;

    }
}
