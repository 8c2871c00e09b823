package ixrarex.payment;

/**
 * Raised for a PIN entry; FunctionAdapter builds one from the value a PIN entry returned
 * (PinEntryController.mapPinResult).
 */
public class PinEntryException extends Exception {

    public PinEntryException(String message) {
        super(message);
    }
}
