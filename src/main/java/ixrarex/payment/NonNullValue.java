package ixrarex.payment;

/**
 * Lets through every value that is not null.
 */
public final class NonNullValue implements ValuePredicate {
    public static final NonNullValue INSTANCE = new NonNullValue();

    @Override
    public boolean test(Object obj) {
        return obj != null;
    }
}
