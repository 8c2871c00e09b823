package ixrarex.payment;

/**
 * Computes an int value for an item.
 * @param <T> Type of item
 */
public interface IndexResolver<T> {
    /**
     * Nothing here limits the returned int, so callers check any range they need.
     */
    int resolveIndex(T item);
}
