package ixrarex.payment;

/**
 * The delegate wraps one MeasurementFlags3 through ParcelUtils.memoize, and get() returns its
 * result.
 */
public final class SingletonProvider implements Provider3 {
    public static SingletonProvider INSTANCE = new SingletonProvider();
    public final Provider3<Validatable4> delegate;

    public SingletonProvider() {
        MeasurementFlags3 measurement = new MeasurementFlags3();
        ConstantSupplier3 constantSupplier = new ConstantSupplier3<>(measurement);
        delegate = ParcelUtils.memoize(constantSupplier);
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
