/*
 * Allocator that refuses every request, throwing UnsupportedOperationException naming the class.
 */
package ixrarex.payment;

public class NoAllocInstantiator extends UnsafeAllocator {

    @Override
    public <T> T newInstance(Class<T> cls) {
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }
}
