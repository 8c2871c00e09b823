/*
 * Shared singleton provider whose get returns the value of the SettingsValues object held by
 * LazyProvider2's supplier, fetched anew on each call.
 */
package ixrarex.payment;

public final class SettingsSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new SettingsSupplier();

    @Override
    public final Object get() {
        RegistryState state = ProviderRegistry.state;
        return ((SettingsValues) LazyProvider2.supplier.get()).value();
    }
}
