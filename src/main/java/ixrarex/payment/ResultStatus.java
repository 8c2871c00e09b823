/*
 * Lists four result outcomes: success, error, exception and unsupported.
 */
package ixrarex.payment;

public enum ResultStatus {
    SUCCESS,
    ERROR,
    EXCEPTION,
    UNSUPPORTED
}
