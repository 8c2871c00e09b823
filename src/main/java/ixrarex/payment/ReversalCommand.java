package ixrarex.payment;

/**
 * A transaction listener that asks for the last operation to be reversed; ReversalAction takes
 * it while the session's operation is a reversal of last.
 */
public interface ReversalCommand<T extends TransactionResult2> extends TransactionListener5<T> {
}
