/*
 * Enum with a single constant, LOCAL.
 */
package ixrarex.payment;

public enum LocalMode {
    LOCAL
}
