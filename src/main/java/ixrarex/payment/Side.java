/*
 * Two-value enum naming a left or a right side.
 */
package ixrarex.payment;

public enum Side {
    LEFT,
    RIGHT;
}
