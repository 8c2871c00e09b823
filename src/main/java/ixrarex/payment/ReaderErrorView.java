package ixrarex.payment;

/**
 * The error part of a reader screen, as CombinedCallbacks puts one together; it adds no calls of its own.
 */
public interface ReaderErrorView<T extends Notification2> {
}
