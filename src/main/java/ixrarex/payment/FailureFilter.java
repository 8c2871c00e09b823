package ixrarex.payment;

/**
 * Accepts a failed Result3 (one that carries an error); the argument must be a Result3.
 */
public final class FailureFilter implements ValuePredicate {
    public static final FailureFilter INSTANCE = new FailureFilter();

    @Override
    public final boolean test(Object value) {
        return ((Result3) value).error != null;
    }
}
