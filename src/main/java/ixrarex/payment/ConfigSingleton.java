/*
 * Shared provider of one MeasurementFlag: a constant supplier of the flag is wrapped by
 * ParcelUtils.memoize, and get delegates to that wrapped provider.
 */
package ixrarex.payment;

public final class ConfigSingleton implements Provider3 {
    public static ConfigSingleton instance = new ConfigSingleton();

    public final Provider3<Checkable> provider;

    public ConfigSingleton() {
        MeasurementFlag flag = new MeasurementFlag();
        ConstantSupplier3 delegate3 = new ConstantSupplier3<>(flag);
        provider = ParcelUtils.memoize(delegate3);
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
