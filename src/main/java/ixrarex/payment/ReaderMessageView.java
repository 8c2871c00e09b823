package ixrarex.payment;

/**
 * The part of a reader screen (see CombinedCallbacks) that takes the outcome of an operation that ends with a message.
 */
public interface ReaderMessageView<T extends Notification2> extends TransactionListener5<T> {
}
