package ixrarex.payment;

/**
 * Request to cancel an operation; the requests that can be cancelled implement it.
 */
public interface CancelRequest {
}
