package ixrarex.payment;

/**
 * Why the connection test failed when the server gave no answer: no internet at all, or the
 * server is down.
 */
public enum ErrorReason {
    NO_INTERNET,
    SERVER_UNAVAILABLE
}
