package ixrarex.payment;

/**
 * Hears a card refund that the reader runs: it is told when the refund needs the operation to be
 * refunded, which it then shows for the user to pick.
 */
public interface RefundListener extends RefundEvent<Notification2> {

    void onRefundOperationRequested();
}
