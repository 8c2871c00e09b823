/*
 * Supplies TransactionInfo2 values through one shared static instance. Its provider memoizes a
 * constant supplier that wraps a single InfoFactory, and get simply forwards to that provider.
 */
package ixrarex.payment;

public final class ConfigHolder implements Provider3<TransactionInfo2> {
    public static ConfigHolder instance;
    public final Provider3<TransactionInfo2> provider;

    static {
        instance = new ConfigHolder();
    }

    public ConfigHolder() {
        ConstantSupplier3<InfoFactory> dataSupplier = new ConstantSupplier3<>(new InfoFactory());
        provider = ParcelUtils.memoize(dataSupplier);
    }

    @Override
    public final TransactionInfo2 get() {
        return provider.get();
    }
}
