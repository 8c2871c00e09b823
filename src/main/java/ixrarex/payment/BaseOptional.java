package ixrarex.payment;

/**
 * A reference that either holds a non-null value or holds nothing.
 */
public abstract class BaseOptional<T> {

    public abstract boolean isPresent();

    /**
     * The held value; only called when isPresent() is true.
     */
    public abstract T get();
}
