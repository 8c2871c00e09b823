/*
 * Adds a manual flag to SimpleRequest3, passing the auth result and both identifiers to the
 * superclass unchanged.
 */
package ixrarex.payment;

public class ManualOperation extends SimpleRequest3 {

    public final boolean manual;

    public ManualOperation(AuthResult2 authResult2, String referenceId, String approvalId, boolean manual) {
        super(authResult2, referenceId, approvalId);
        this.manual = manual;
    }
}
