package ixrarex.payment;

/**
 * Head step of a cash expense followed by the workflow step (ExpenseTransactionHandler heads the
 * one without): marks the transaction as a cash expense and asks the core to start it.
 */
public class ItemOperationHandler implements PaymentListener3 {
    public final TransactionController controller;
    public final SessionStore session;

    public ItemOperationHandler(TransactionController controller, SessionStore session) {
        this.controller = controller;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof TransactionStartEvent;
    }

    @Override
    public void addItem(EventListener3 item) {
        Request listener = (Request) item;
        session.putOrRemove(session.transactionValues, "transactionType", CardOperationType.EXPENSE);
        session.putOrRemove(session.transactionValues, "transactionMoneyInteractionType", PaymentMethod.CASH);
        controller.notifyStatus(listener, true);
    }
}
