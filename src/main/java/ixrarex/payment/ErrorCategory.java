package ixrarex.payment;

/**
 * Lists the categories an error can fall into, including success.
 */
public enum ErrorCategory {
    PAYMENT,
    SUCCESS,
    ACTIVATION,
    UNKNOWN,
    SERVER,
    AUTHORIZATION,
    CONNECTION
}
