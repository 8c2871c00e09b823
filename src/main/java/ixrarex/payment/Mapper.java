package ixrarex.payment;

/**
 * @param <T> A type that represents a conversion from.
 * @param <R> A type that represents a conversion to.
 */
public interface Mapper<T, R> {
    /**
     * Converts one input into one output value.
     */
    R map(T input);
}
