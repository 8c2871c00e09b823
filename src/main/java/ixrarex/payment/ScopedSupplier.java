/*
 * Shared provider that takes a factory from the holder's provider and returns its create() result.
 */
package ixrarex.payment;

public final class ScopedSupplier implements ValueProvider {

    public static final ValueProvider INSTANCE = new ScopedSupplier();

    @Override
    public final Object get() {
        return ((InstanceFactory) InstanceFactoryHolder.provider.get()).create();
    }
}
