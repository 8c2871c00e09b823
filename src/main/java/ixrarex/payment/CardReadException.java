package ixrarex.payment;

/**
 * The card's application list could not be read, so no application can be selected.
 */
public class CardReadException extends Exception {
    public CardReadException() {
        super();
    }
}
