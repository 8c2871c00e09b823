/*
 * Enumerates follow-up states, from none required through advice, reversal, capture, or both.
 */
package ixrarex.payment;

public enum AdviceStatus {
    UNKNOWN, NO_REQUIRES, ADVICE_REQUIRED, REVERSAL_REQUIRED, CAPTURE_REQUIRED, REVERSAL_AND_CAPTURE_REQUIRED
}
