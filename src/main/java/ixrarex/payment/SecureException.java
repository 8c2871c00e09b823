/*
 * Checked exception built from a message string passed to Exception.
 */
package ixrarex.payment;

public final class SecureException extends Exception {
    public SecureException(String msg, Exception cause, int mask) {
        super(msg, null);
    }
}
