package ixrarex.payment;

/**
 * How the reader took the card (CardData.cardType, kept as the session's cardMethod): through
 * the chip, contactless EMV or its track form, the magnetic stripe, typed in, or as a MIFARE
 * card; UNKNOWN until the reader says.
 */
public enum CardMethod {
    UNKNOWN,
    CONTACT_EMV,
    CONTACTLESS_EMV,
    CONTACTLESS_TRACK,
    MAGNETIC_STRIPE,
    MANUAL,
    MIFARE
}
