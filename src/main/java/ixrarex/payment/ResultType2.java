/*
 * Enumerates the element shapes a pipeline stage carries: reference, int, long and double.
 */
package ixrarex.payment;

public enum ResultType2 {
    REFERENCE,
    INT_VALUE,
    LONG_VALUE,
    DOUBLE_VALUE
}
