package ixrarex.payment;

/**
 * The connectivity check a connection test uses (ResponseHandler2): the device counts as online
 * when an HTTP request to a well-known host answers 200 within the connect timeout.
 */
public class HttpConnectivityChecker implements ConnectivityChecker {
}
