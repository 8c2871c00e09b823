package ixrarex.payment;

public final class ConfigSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        RegistryEntry entry = Registry.entry;
        // DataProvider.instance must yield a ConfigSource; its config is returned unchanged.
        return ((ConfigSource) DataProvider.instance.get()).getConfig();
    }
}
