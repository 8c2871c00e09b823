/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package ixrarex.payment;

public class ProcessingException extends RuntimeException{

    public ProcessingException(String errorMsg) {
        super(errorMsg);
    }

}
