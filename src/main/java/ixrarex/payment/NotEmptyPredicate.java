/*
 * Shared predicate that accepts a KeyValuePair2 whose value HexUtils2.isNotEmpty reports as
 * non-empty; any other argument type fails the cast.
 */
package ixrarex.payment;

public final class NotEmptyPredicate implements ValuePredicate {
    public static final NotEmptyPredicate INSTANCE = new NotEmptyPredicate();

    @Override
    public final boolean test(Object fieldValuePar) {
        return HexUtils2.isNotEmpty(((KeyValuePair2) fieldValuePar).value);
    }
}
