package ixrarex.payment;

/**
 * The result of a call to a Google API client (GoogleApiClientBase.enqueue).
 */
public interface CallResult {
}
