/*
 * Static shared instance whose get returns the config from a memoized supplier of a constant
 * MeasurementFlags4.
 */
package ixrarex.payment;

public final class SharedConfigProvider implements Provider3 {

    public static SharedConfigProvider instance = new SharedConfigProvider();

    public final Provider3<TerminalConfig> provider;

    public SharedConfigProvider() {
        this.provider = ParcelUtils.memoize(new ConstantSupplier3<>(new MeasurementFlags4()));
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
