/*
 * Names four transaction phases as plain constants with no attached behaviour.
 */
package ixrarex.payment;

public enum TransactionPhase {
    START_TRANSACTION,
    REVERSE_TRANSACTION,
    ENDED_STACK,
    STOP_TRANSACTION,
}
