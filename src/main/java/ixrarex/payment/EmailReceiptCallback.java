package ixrarex.payment;

/**
 * Listener of the request that e-mails the filtered transactions; it gets the request's result.
 */
public interface EmailReceiptCallback extends TransactionListener5, Request<Notification2> {
}
