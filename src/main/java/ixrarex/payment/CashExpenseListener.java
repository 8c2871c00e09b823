package ixrarex.payment;

/**
 * The cash payment's listener as the core's cash expense run takes it (a TransactionStartEvent):
 * the expense's events reach its presenter as a payment's do.
 */
public class CashExpenseListener extends TransactionListener implements TransactionStartEvent<Notification2> {

    public CashExpenseListener(CashExpensePresenter presenter) {
        super(presenter);
    }
}
