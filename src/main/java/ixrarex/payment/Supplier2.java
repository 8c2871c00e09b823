package ixrarex.payment;

/**
 * Supplies a value on each call to {@link #get()}.
 *
 * @param <T> the type of the supplied value
 */
public interface Supplier2<T> {

    /**
     * Gets a result.
     *
     * @return a result
     */
    T get();
}
