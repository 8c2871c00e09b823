package ixrarex.payment;

/**
 * Which of the card reader's interfaces a card session uses; UNKNOWN before one is chosen.
 */
public enum ReaderState {
    UNKNOWN,
    CONTACT,
    CONTACT_LESS
}
