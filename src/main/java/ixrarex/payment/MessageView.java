/*
 * Transaction listener for a result type that can also show text messages.
 */
package ixrarex.payment;

public interface MessageView<T extends TransactionResult2> extends IntResultListener, TransactionListener5<T> {
    void showMessage(String message);
}
