/*
 * Shared singleton provider whose get returns the value of the ConfigValues object held by
 * SharedProvider2's supplier, fetched anew on each call.
 */
package ixrarex.payment;

public final class ConfigSupplier5 implements ValueProvider {
    public static final ValueProvider INSTANCE = new ConfigSupplier5();

    @Override
    public final Object get() {
        RegistryState state = ProviderRegistry.state;
        return ((ConfigValues) SharedProvider2.supplier.get()).value();
    }
}
