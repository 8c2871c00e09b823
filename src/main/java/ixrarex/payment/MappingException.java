package ixrarex.payment;

/**
 * Thrown when a server reply cannot be turned into the expected message.
 */
public class MappingException extends Exception {

    public MappingException(String message, Throwable cause) {
        super(message, cause);
    }
}
