/*
 * Unchecked exception wrapping a Throwable as its cause; its message is the cause's toString().
 */
package ixrarex.payment;

public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Throwable th) {
        super(th);
    }
}
