/*
 * Immutable holder pairing an AuthResult with a Requirement; neither is checked for null, so
 * toString prints "null" for a missing one.
 */
package ixrarex.payment;

public class CompleteTransactionResult {
    public final AuthResult completeType;
    public final Requirement completeAction;

    public CompleteTransactionResult(AuthResult payPassCompleteType, Requirement payPassCompleteAction) {
        this.completeType = payPassCompleteType;
        this.completeAction = payPassCompleteAction;
    }

    @Override
    public String toString() {
        return "CompleteTransactionResultData{completeType=" + this.completeType + ", completeAction=" + this.completeAction + '}';
    }
}
