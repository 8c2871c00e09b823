/*
 * Enumerates three payment methods: card, M_VISA and dynamic QR.
 */
package ixrarex.payment;

public enum PaymentMethod3 {
    CARD,
    M_VISA,
    DYNAMIC_QR
}
