package ixrarex.payment;

/**
 * The part of a reader screen (see CombinedCallbacks) that takes the outcome of a reader status request.
 */
public interface ReaderStatusView<T extends Notification2> extends TransactionListener5<T> {
}
