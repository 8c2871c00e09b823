package ixrarex.payment;

/**
 * The status part of a reader screen, as CombinedCallbacks puts one together; it adds no calls of its own.
 */
public interface ReaderStatusView<T extends Notification2> {
}
