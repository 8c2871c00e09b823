/*
 * Three horizontal alignment values, left, center and right, as plain enum constants.
 */
package ixrarex.payment;

public enum Alignment {
    Left,
    Center,
    Right
}
