package ixrarex.payment;

/**
 * Told of each status event that a service request reports, as the reader's session step hands
 * it to a ReaderContract.
 */
public interface StatusEventListener extends ReaderContract {
}
