package ixrarex.payment;

/**
 * Creates instances of a class without calling any of its constructors.
 */
public abstract class UnsafeAllocator {
    public abstract <T> T newInstance(Class<T> cls) throws Exception;
}
