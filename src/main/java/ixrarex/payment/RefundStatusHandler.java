package ixrarex.payment;

/**
 * The cash refund's listener on its run (RefundController2.performRefund hands it to the payment
 * view): the refund listener TransactionEventListener3 over the controller and its fiscal printer.
 * It is the refund listener the run's head step (RefundHandler) accepts, and the listener waiting
 * for the customer's data that the refund's confirm (processRefund -> setUserContacts) requires.
 */
public class RefundStatusHandler extends TransactionEventListener3 implements RefundEvent<Notification2>, UserInputState<Notification2> {

    public RefundStatusHandler(RefundController2 presenter) {
        super(presenter, presenter.fiscalPrinter);
    }
}
