package ixrarex.payment;

/**
 * Gives the components registered with it, by their type.
 */
public interface ComponentContainer {
    /** The registered component of this type, or null when there is none. */
    <T> T get(Class<T> type);
}
