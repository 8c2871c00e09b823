/*
 * ClassCastException subtype that only carries a message supplied by the caller.
 */
package ixrarex.payment;

public class InvalidCastError extends ClassCastException {

    public InvalidCastError(String message) {
        super(message);
    }
}
