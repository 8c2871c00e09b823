/*
 * Checked exception that carries a cause; Exception(Throwable) takes the message from the cause's
 * toString when the cause is not null.
 */
package ixrarex.payment;

public class WrapperException extends Exception {
    public WrapperException(Throwable cause) {
        super(cause);
    }
}
