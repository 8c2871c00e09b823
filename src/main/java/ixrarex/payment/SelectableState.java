package ixrarex.payment;

/**
 * A flow's listener that waits for the user to pick a transaction: showTransactionDetails keeps
 * the picked transaction and runs the flow's next step only for such a listener.
 */
public interface SelectableState<T extends TransactionResult2> extends TransactionListener5<T> {
}
