package ixrarex.payment;

/**
 * The delegate wraps one MeasurementFlags3 through ParcelUtils.memoize, and get() returns its
 * result.
 */
public final class SingletonProvider implements Provider3 {
    public static SingletonProvider INSTANCE = new SingletonProvider();
    public final Provider3<Validatable4> delegate;

    public SingletonProvider() {
        delegate = ParcelUtils.memoize(new ConstantSupplier3<>(new MeasurementFlags3()));
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
