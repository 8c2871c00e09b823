/*
 * Checked exception with constructors for no detail, a message or a cause.
 */
package ixrarex.payment;

public final class ProcessException extends Exception {
    public ProcessException() {
    }

    public ProcessException(String message) {
        super(message);
    }

    public ProcessException(Throwable cause) {
        super(cause);
    }
}
