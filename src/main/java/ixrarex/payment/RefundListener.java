package ixrarex.payment;

/**
 * Hears a card refund that the reader runs: it is told when the refund needs the operation to be
 * refunded, which it then shows for the user to pick. Asked for the customer's data before the
 * refund's confirm (its onEnabled, the flow's user information request, answered through
 * setUserContacts), it is the UserInputState the payment view goes on for, as the cash refund's
 * listener (RefundStatusHandler) is.
 */
public interface RefundListener extends RefundEvent<Notification2>, UserInputState<Notification2> {

    void onRefundOperationRequested();
}
