package ixrarex.payment;

/**
 * Thrown when a card's payment network (scheme) can't be identified, so no brand controller can
 * take the card.
 */
public class UnsupportedNetworkException extends Exception {

    public UnsupportedNetworkException(String message) {
        super(message);
    }
}
