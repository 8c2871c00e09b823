/*
 * Enum with just two constants, LEFT and RIGHT.
 */
package ixrarex.payment;

public enum Side2 {
    LEFT,
    RIGHT
}
