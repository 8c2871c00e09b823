package ixrarex.payment;

/**
 * Told of an error that ends the device's current operation.
 */
public interface ErrorHandler {
    void handleError(CardData5 error);
}
