package ixrarex.payment;

/**
 * What kind of card the reader found: a payment card, or a MIFARE card, which carries data but
 * cannot pay.
 */
public enum CardType {
    PAYMENT,
    MIFARE
}
