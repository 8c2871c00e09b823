package ixrarex.payment;

/**
 * Thrown when the data handed to a cipher has the wrong length, such as an incomplete last block.
 */
public class CipherDataException extends RuntimeException {

    public CipherDataException(String message) {
        super(message);
    }
}
