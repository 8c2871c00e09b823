package ixrarex.payment;

/**
 * The slip template gave no slip for the transaction (no section matched, or no element printed).
 */
public class TemplateException extends CardOperationException {
    public TemplateException() {
        super();
    }
}
