/*
 * Callbacks for a session opening and for it closing, each given the transaction event.
 */
package ixrarex.payment;

public interface SessionObserver {
    void onOpened(TransactionEvent transactionEvent);

    void onClosed(TransactionEvent transactionEvent);
}
