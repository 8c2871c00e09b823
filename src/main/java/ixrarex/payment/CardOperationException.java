/*
 * Checked exception that carries no message or cause.
 */
package ixrarex.payment;

public class CardOperationException extends Exception {
    public CardOperationException() {
        super();
    }
}
