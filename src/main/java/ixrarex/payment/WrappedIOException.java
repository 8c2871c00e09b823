/*
 * IOException that stores an optional cause in its own field and returns it from getCause.
 */
package ixrarex.payment;

import java.io.IOException;

/**
 * A wrapped IOException.  Provides extended context with the IOException.
 */
public class WrappedIOException extends IOException {

    public Throwable cause;

    public WrappedIOException(String message) {
        super(message);
    }

    public WrappedIOException(String message, Throwable cause) {
        super(message);
        // The cause is stored here, not passed to super; the one-argument constructor leaves it
        // null.
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
