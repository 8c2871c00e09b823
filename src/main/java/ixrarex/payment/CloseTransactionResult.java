package ixrarex.payment;

/**
 * The server's answer to closing a transaction on the printer side.
 */
public interface CloseTransactionResult {
}
