package ixrarex.payment;

/**
 * Thrown when the output buffer is too short for what the cipher produces.
 */
public class ShortOutputException extends CipherDataException {

    public ShortOutputException(String message) {
        super(message);
    }
}
