/*
 * Predicate that rejects RootCheckMethod.SAFETY_NET and accepts any other value, null included; a
 * non-null value that is not a RootCheckMethod throws ClassCastException.
 */
package ixrarex.payment;

public final class SafetyNetFilter implements ValuePredicate {

    public static final SafetyNetFilter instance = new SafetyNetFilter();

    @Override
    public final boolean test(Object value) {
        return (RootCheckMethod) value != RootCheckMethod.SAFETY_NET;
    }

}
