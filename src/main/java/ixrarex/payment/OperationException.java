/*
 * Checked exception that carries only a message.
 */
package ixrarex.payment;

public class OperationException extends Exception {
    public OperationException(String errorMessage) {
        super(errorMessage);
    }
}
