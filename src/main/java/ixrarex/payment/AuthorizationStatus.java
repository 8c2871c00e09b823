/*
 * Enumerates authorization follow-up states such as advice, reversal, capture or repeating online.
 */
package ixrarex.payment;

public enum AuthorizationStatus {

    UNKNOWN,
    NO_REQUIRES,
    ADVICE_REQUIRED,
    REVERSAL_REQUIRED,
    CAPTURE_REQUIRED,
    REVERSAL_AND_CAPTURE_REQUIRED,
    REPEAT_ONLINE
}
