package ixrarex.payment;

/**
 * Thrown when a card number holds anything but digits (and a trailing F).
 */
public class InvalidPanException extends Exception {
    public InvalidPanException(String message) {
        super(message);
    }
}
