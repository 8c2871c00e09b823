package ixrarex.payment;

/**
 * Watches an operation: its data of type T and its status of type S.
 */
public interface TransactionObserver<T, S> extends Marker19 {
}
