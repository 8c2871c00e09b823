/*
 * Declares three values, with UNDEFINED first at ordinal 0, then PIN and SIGN.
 */
package ixrarex.payment;

public enum CardSource {
    UNDEFINED,
    PIN,
    SIGN
}
