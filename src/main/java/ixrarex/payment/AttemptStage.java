/*
 * Five states an attempt can be in, with UNKNOWN as the fallback.
 */
package ixrarex.payment;

public enum AttemptStage {
    FIRST,
    SECOND,
    SECOND_NOT_COMPLETED,
    SECOND_COMPLETED,
    UNKNOWN;

    AttemptStage() {}
}
