package ixrarex.payment;

/**
 * The card was read but cannot be processed in the selected mode.
 */
public class CardProcessingException extends Exception {
    public CardProcessingException() {
        super();
    }
}
