package ixrarex.payment;

/**
 * Head step of a cash expense followed by the workflow step (ExpenseTransactionHandler heads the
 * one without): marks the transaction as a cash expense and asks the core to start it.
 */
public class ItemOperationHandler extends PaymentHeadStep {

    public ItemOperationHandler(TransactionController controller, SessionStore session) {
        super(controller, session, TransactionStartEvent.class, CardOperationType.EXPENSE, PaymentMethod.CASH, true);
    }
}
