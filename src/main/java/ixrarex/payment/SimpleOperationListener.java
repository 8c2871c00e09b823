package ixrarex.payment;

/**
 * The listener of an operation that needs no parameters, as the transaction flow hands it to its
 * handlers: SuccessHandler accepts it.
 */
public interface SimpleOperationListener<T extends TransactionResult2> extends TransactionListener5<T> {
}
