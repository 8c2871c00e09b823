package ixrarex.payment;

/**
 * The message part of a reader screen, as CombinedCallbacks puts one together; it adds no calls of its own.
 */
public interface ReaderMessageView<T extends Notification2> {
}
