/*
 * Three access states whose ordinals run 0, 1 and 2 in declared order.
 */
package ixrarex.payment;

public enum AccessStatus {
    UNDEFINED,
    ALLOWED,
    BANNED;
}
