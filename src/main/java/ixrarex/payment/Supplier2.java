package ixrarex.payment;

/**
 * Supplies a value on each call to {@link #get()}. It is a Supplier: HexUtils2.coalesceOrDefault
 * takes these and reads each through ReferenceUnwrapper, which casts to Supplier.
 *
 * @param <T> the type of the supplied value
 */
public interface Supplier2<T> extends Supplier<T> {

    /**
     * Gets a result.
     *
     * @return a result
     */
    T get();
}
