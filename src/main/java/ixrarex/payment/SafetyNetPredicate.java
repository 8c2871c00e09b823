/*
 * Stateless predicate, shared through INSTANCE, that accepts only SAFETY_NET and rejects every
 * other value, including null.
 */
package ixrarex.payment;

public final class SafetyNetPredicate implements Predicate<RootCheckMethod> {

    public static final SafetyNetPredicate INSTANCE = new SafetyNetPredicate();
    @Override
    public final boolean test(RootCheckMethod method) {
        return method == RootCheckMethod.SAFETY_NET;
    }
}
