package ixrarex.payment;

/**
 * Picks a brand manager's rejection out of their answers: accepts FALSE only, so the first brand
 * that rejects decides, and with none the caller's default stands.
 */
public final class BooleanReducer implements ValuePredicate<Boolean> {
    public static final BooleanReducer INSTANCE = new BooleanReducer();

    @Override
    public final boolean test(Boolean value) {
        return !value;
    }
}
