/*
 * Listener contract for a loadable screen that can also show a retry state.
 */
package ixrarex.payment;

public interface LoadableView<T extends Notification2> extends IntResultListener, TransactionListener5<T> {

    void showRetry();
}
