package ixrarex.payment;

/**
 * The credentials a cancel operation is started with (CancelledTransactionController.Builder keeps
 * them; the transaction data itself carries none).
 */
public interface Credentials {
}
