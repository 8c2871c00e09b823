package ixrarex.payment;

/**
 * The connectivity check a connection test casts its checker to (ResponseHandler2). Its caller
 * calls none of its members, so it declares none.
 */
public class HttpConnectivityChecker implements ConnectivityChecker {
}
