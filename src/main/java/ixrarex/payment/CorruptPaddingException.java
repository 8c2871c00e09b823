package ixrarex.payment;

/**
 * Thrown when decrypted data ends in padding that is not valid, which usually means a wrong key
 * or damaged data.
 */
public class CorruptPaddingException extends Exception {

    public CorruptPaddingException(String message) {
        super(message);
    }
}
