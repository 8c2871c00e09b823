/*
 * Enumerates the card entry methods: chip, magnetic stripe, both, or forbidden.
 */
package ixrarex.payment;

public enum CardEntryMode {
    CHIP_MAGNETIC,

    CHIP,

    MAGNETIC,

    FORBIDDEN
}
