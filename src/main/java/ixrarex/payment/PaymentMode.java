/*
 * Two payment modes: BASIC and ONLINE_BANK.
 */
package ixrarex.payment;

public enum PaymentMode {
    BASIC,
    ONLINE_BANK;
}
