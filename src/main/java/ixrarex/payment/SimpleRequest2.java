package ixrarex.payment;

/**
 * Declares no fields of its own. PaymentWorkflowHandler uses it as its response type.
 */
public class SimpleRequest2 extends SessionBase {
    /** getResultStr, as PaymentCallback4 reads the answer's text. */
    public String getResultMessage() {
        return getResultStr();
    }

}
