package ixrarex.payment;

/**
 * Holds no state, so the shared INSTANCE serves every caller. The argument must be a
 * KeyValuePair2.
 */
public final class NotEmptyPredicate implements ValuePredicate {
    public static final NotEmptyPredicate INSTANCE = new NotEmptyPredicate();

    @Override
    public final boolean test(Object fieldValuePar) {
        KeyValuePair2 keyValuePairPar = (KeyValuePair2) fieldValuePar;
        return HexUtils2.isNotEmpty(keyValuePairPar.value);
    }
}
