package ixrarex.payment;

/**
 * What tells whether the device reaches the internet when the processing server gives no answer
 * to a connection test (ResponseHandler2).
 */
public interface ConnectivityChecker {
}
