/*
 * Checked exception holding a message, plus a cause in its own public field that getCause returns.
 */
package ixrarex.payment;

public class WrappedException extends Exception {
    public Throwable cause;

    public WrappedException(String s, Throwable t) {
        super(s);
        this.cause = t;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
