package ixrarex.payment;

/**
 * Receives the result of a transaction list request, and the progress of the request by its id.
 */
public interface StatusCallback3 extends IndexedCallback<ItemsRequest> {
}
