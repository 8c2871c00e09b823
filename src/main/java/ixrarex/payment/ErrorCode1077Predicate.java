/*
 * Tests whether a FiscalTag's tag number equals 1077; an argument of any other type throws
 * ClassCastException.
 */
package ixrarex.payment;

public final class ErrorCode1077Predicate implements ValuePredicate {
    public static final ErrorCode1077Predicate INSTANCE = new ErrorCode1077Predicate();

    @Override
    public final boolean test(Object obj) {
        return ((FiscalTag) obj).getTag().intValue() == 1077;
    }
}
