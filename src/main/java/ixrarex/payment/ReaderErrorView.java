package ixrarex.payment;

/**
 * The part of a reader screen (see CombinedCallbacks) that takes the outcome of a failed reader operation.
 */
public interface ReaderErrorView<T extends Notification2> extends TransactionListener5<T> {
}
