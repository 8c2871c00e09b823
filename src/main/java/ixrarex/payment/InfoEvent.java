package ixrarex.payment;

/**
 * The listener of a terminal info request: the only listener InfoRequestHandler and
 * SuccessResponseHandler accept.
 */
public interface InfoEvent<T extends TransactionResult2> extends TransactionListener5<T> {
}
