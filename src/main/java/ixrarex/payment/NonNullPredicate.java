/*
 * Passes any non-null argument; a non-null value that is not a String fails the cast.
 */
package ixrarex.payment;

public final class NonNullPredicate implements ValuePredicate {
    public static final NonNullPredicate NON_NULL = new NonNullPredicate();

    @Override
    public final boolean test(Object obj) {
        return ((String) obj != null);
    }
}
