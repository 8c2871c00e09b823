/*
 * Wraps one ActivityContext, fixed in the constructor and never reassigned.
 */
package ixrarex.payment;

public class ContextHolder {

    public final ActivityContext context;

    public ContextHolder(ActivityContext context) {
        this.context = context;
    }

}
