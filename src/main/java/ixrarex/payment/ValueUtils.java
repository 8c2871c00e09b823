package ixrarex.payment;

/**
 * Null fallbacks for values that are costly to produce: the suppliers run only while no value
 * has been found.
 */
public final class ValueUtils {

    private ValueUtils() {
    }

    /**
     * value when it is not null, else the first non-null result of the suppliers in order, else
     * null.
     */
    @SafeVarargs
    public static <T> T firstNonNull(T value, Supplier2<? extends T>... suppliers) {
        if (value != null) {
            return value;
        }
        for (Supplier2<? extends T> supplier : suppliers) {
            T supplied = supplier.get();
            if (supplied != null) {
                return supplied;
            }
        }
        return null;
    }
}
