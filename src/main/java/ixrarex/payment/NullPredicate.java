package ixrarex.payment;

/**
 * Holds for null values only; what ValuePredicate.equalTo(null) gives.
 */
public enum NullPredicate implements ValuePredicate {
    INSTANCE;

    @Override
    public boolean test(Object value) {
        return value == null;
    }
}
