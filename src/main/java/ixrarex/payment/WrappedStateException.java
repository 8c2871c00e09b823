/*
 * An IllegalStateException that keeps its cause in its own field and returns it from getCause.
 * Only the message is passed to the parent.
 */
package ixrarex.payment;

public class WrappedStateException extends IllegalStateException {

    public Throwable cause;

    public WrappedStateException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
