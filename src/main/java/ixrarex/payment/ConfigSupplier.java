package ixrarex.payment;

public final class ConfigSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new ConfigSupplier();

    @Override
    public final Object get() {
        RegistryEntry entry = Registry.entry;
        // DataProvider.instance must yield ConfigData; its value is returned unchanged.
        return ((ConfigData) DataProvider.instance.get()).getValue();
    }
}
