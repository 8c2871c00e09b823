package ixrarex.payment;

/**
 * The listener of the step that signs the terminal in with the session's stored credentials
 * (PaymentRequestAction accepts only it).
 */
public interface CredentialsCommand extends TransactionListener5<TransactionResult2> {
}
