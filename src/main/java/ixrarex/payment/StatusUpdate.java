package ixrarex.payment;

/**
 * Listener of a reader firmware update, the command chain showStatus() starts.
 */
public interface StatusUpdate extends TransactionListener5 {
}
