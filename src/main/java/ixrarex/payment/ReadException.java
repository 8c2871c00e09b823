package ixrarex.payment;

/**
 * An IOException met while reading a stream or an encoding, rethrown unchecked: it keeps a message
 * and the original exception as its cause.
 */
public class ReadException extends RuntimeException {

    public ReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
