package ixrarex.payment;

/**
 * Told the outcome of one HTTP request: its status code, error, body and headers.
 */
public interface HttpCallback {
}
