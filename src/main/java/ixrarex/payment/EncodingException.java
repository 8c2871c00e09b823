package ixrarex.payment;

import java.io.IOException;

/**
 * Thrown when encoded message data cannot be read.
 */
public class EncodingException extends IOException {
    public EncodingException(String message) {
        super(message);
    }
}
