/*
 * Supplies a ConfigSource created once per DataProvider: the constructor wraps it in a constant
 * supplier and memoizes that, and get delegates to the result.
 */
package ixrarex.payment;

public final class DataProvider implements Provider3 {
    public static DataProvider instance = new DataProvider();
    public final Provider3<ConfigSource> provider;

    public DataProvider() {
        ConfigSource source = new ConfigSource();
        Provider3<ConfigSource> supplier = new ConstantSupplier3<>(source);
        provider = ParcelUtils.memoize(supplier);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
