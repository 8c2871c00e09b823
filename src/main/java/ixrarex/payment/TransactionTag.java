package ixrarex.payment;

/**
 * Makes the list of dynamic EMV tags a reader adds to a transaction; the readers hand it on to
 * the session unchanged.
 */
public interface TransactionTag extends StartCallback {
}
