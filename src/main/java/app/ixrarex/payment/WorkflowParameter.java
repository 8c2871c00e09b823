package app.ixrarex.payment;

/**
 * A workflow parameter that an edit field fills in; it tells whether its current value is valid.
 */
public interface WorkflowParameter {

    boolean isValid();
}
