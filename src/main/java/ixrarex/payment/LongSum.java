package ixrarex.payment;

/**
 * Adds two Long values; both must be non-null.
 */
public final class LongSum implements BinaryFunction {
    public static final LongSum INSTANCE = new LongSum();

    @Override
    public Object apply(Object first, Object second) {
        return Long.valueOf(((Long) first).longValue() + ((Long) second).longValue());
    }
}
