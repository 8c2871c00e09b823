/*
 * Handles a transaction start event as a cash expense: it records the operation type and payment
 * method in the session store, then hands the event on to the transaction controller.
 */
package ixrarex.payment;

public class ExpenseTransactionHandler implements PaymentListener3 {
    public final TransactionController service;
    public final SessionStore store;

    @Override
    public void addItem(EventListener3 event) {
        Request clearConfigEvent = (Request) event;
        // Both values are stored before notifyStatus runs, so they are already in place when the
        // controller receives the event.
        store.putOrRemove(store.transactionValues, "transactionType", CardOperationType.EXPENSE);
        store.putOrRemove(store.transactionValues, "transactionMoneyInteractionType", PaymentMethod.CASH);
        service.notifyStatus(clearConfigEvent, false);
    }

    public ExpenseTransactionHandler(TransactionController service, SessionStore store) {
        this.service = service;
        this.store = store;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 event) {
        return event instanceof TransactionStartEvent;
    }
}
