/*
 * Checked exception that carries only a message and no cause.
 */
package ixrarex.payment;

public final class ReaderException extends Exception {
    public ReaderException(String message) {
        super(message);
    }
}
