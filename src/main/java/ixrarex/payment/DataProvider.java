package ixrarex.payment;

public final class DataProvider implements InstanceProvider {
    public static DataProvider instance = new DataProvider();
    public final InstanceProvider<ConfigSource> provider;

    public DataProvider() {
        ConfigSource source = new ConfigSource();
        InstanceProvider supplier = new ConstantSupplier3<>(source);
        // Every get on this instance delegates to this wrapper, which is built once per instance.
        provider = ParcelUtils.memoize(supplier);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
