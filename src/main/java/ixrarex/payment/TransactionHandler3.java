/*
 * Payment listener for cash payments. canAccept matches only CashPaymentMessage callbacks. addItem
 * records the transaction as a cash payment in the session store and then notifies the processor
 * with the request callback. isEmpty always returns true.
 */
package ixrarex.payment;

public class TransactionHandler3 implements PaymentListener3
{
    public final TransactionController processor;
    public final SessionStore store;

    public TransactionHandler3(TransactionController processor, SessionStore store)
    {
        this.processor = processor;
        this.store = store;
    }

    @Override
    public boolean canAccept(final TransactionListener5 callback)
    {
        return callback instanceof CashPaymentMessage;
    }

    @Override
    public void addItem(final EventListener3 callback)
    {
        // Throws ClassCastException unless the callback is a Request (the head step's status
        // callback, FlowCompletionCallback from refreshItem), as in PaymentStep.
        Request cb = (Request) callback;
        // Both values are stored before notifyStatus runs, so they are already in the transaction
        // values when the processor is notified.
        store.putOrRemove(store.transactionValues, "transactionType", CardOperationType.PAYMENT);
        store.putOrRemove(store.transactionValues, "transactionMoneyInteractionType", PaymentMethod.CASH);
        processor.notifyStatus(cb, false);
    }

    @Override
    public boolean isEmpty()
    {
        return true;
    }
}
