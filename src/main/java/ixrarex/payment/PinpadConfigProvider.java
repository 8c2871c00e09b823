/*
 * Singleton Provider3 whose get returns the value of delegate, a ParcelUtils.memoize wrapper
 * around a constant supplier of one MeasurementFlags created in the constructor; INSTANCE is set
 * when the class loads.
 */
package ixrarex.payment;

public final class PinpadConfigProvider implements Provider3
{
    public static PinpadConfigProvider INSTANCE;
    public final Provider3<FlagProvider> delegate;

    @Override
    public final Object get()
    {
        return this.delegate.get();
    }

    public PinpadConfigProvider()
    {
        MeasurementFlags measurementFlags = new MeasurementFlags();
        ConstantSupplier3 supplier = new ConstantSupplier3<>(measurementFlags);
        this.delegate = ParcelUtils.memoize(supplier);
    }

    static
    {
        INSTANCE = new PinpadConfigProvider();
    }
}
