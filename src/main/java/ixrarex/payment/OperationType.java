/*
 * Three kinds of operation: register, confirm, and reversal of the last operation.
 */
package ixrarex.payment;

public enum OperationType {
    REGISTER,
    CONFIRM,
    REVERSAL_OF_LAST
}
