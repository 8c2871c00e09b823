/*
 * Accepts a value when the validator reports its PublicKeyInfo application id as a Mastercard AID;
 * a value of any other type throws ClassCastException.
 */
package ixrarex.payment;

public final class EligibilityPredicate implements Predicate {

    public final MastercardProvider validator;

    public EligibilityPredicate(MastercardProvider validator) {
        this.validator = validator;
    }

    @Override
    public boolean test(Object value) {
        return validator.isMastercardAid(((PublicKeyInfo) value).appId);
    }
}
