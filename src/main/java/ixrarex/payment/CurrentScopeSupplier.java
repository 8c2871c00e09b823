/*
 * Shared singleton provider whose get returns the value of the Counter object held by
 * LazyProvider's supplier, fetched anew on each call.
 */
package ixrarex.payment;

public final class CurrentScopeSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new CurrentScopeSupplier();

    @Override
    public final Object get() {
        RegistryState state = ProviderRegistry.state;
        return ((Counter) LazyProvider.supplier.get()).value();
    }
}
