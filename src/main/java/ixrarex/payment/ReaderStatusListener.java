package ixrarex.payment;

/**
 * Told what the card reader asks of the customer, so the screen can show the matching prompt.
 */
public interface ReaderStatusListener {

    enum Status {
        TAP_CARD
    }
}
