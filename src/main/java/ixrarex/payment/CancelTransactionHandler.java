/*
 * Handles a cancel request. addItem requires a CancelListener, stores CANCEL as the transaction
 * type in the session's transactionValues, and reports a SUCCESSFUL result to that listener at
 * once. isEmpty always reports true, and only TransactionEventsForwarder events are accepted.
 */
package ixrarex.payment;

public class CancelTransactionHandler implements PaymentListener3 {
    public final SessionStore transactionHost;

    public CancelTransactionHandler(SessionStore transactionHost) {
        this.transactionHost = transactionHost;
    }


    @Override
    public void addItem(EventListener3 item) {
        EventListener3 listener = (CancelListener) item;
        transactionHost.putOrRemove(transactionHost.transactionValues, "transactionType", CardOperationType.CANCEL);
        listener.onEvent(new SimpleRequest3(AuthResult2.SUCCESSFUL, null, null));
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 event) {
        return event instanceof TransactionEventsForwarder;
    }
}
