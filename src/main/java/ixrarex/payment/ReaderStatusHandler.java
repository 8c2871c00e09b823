package ixrarex.payment;

/**
 * The handler a StatusCallbackAdapter is bound to for the reader's status messages.
 */
public interface ReaderStatusHandler {
}
