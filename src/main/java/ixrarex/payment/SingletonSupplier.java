package ixrarex.payment;

public final class SingletonSupplier implements Provider3 {
    public static SingletonSupplier INSTANCE = new SingletonSupplier();
    public final Provider3<Validatable> delegate;

    /**
     * Wraps a constant provider holding one AndroidIdLoggingFlag; get returns whatever the wrapped
     * provider yields.
     */
    public SingletonSupplier() {
        AndroidIdLoggingFlag alwaysTrueValidator = new AndroidIdLoggingFlag();
        ConstantSupplier3 predicateProvider = new ConstantSupplier3<>(alwaysTrueValidator);
        delegate = ParcelUtils.memoize(predicateProvider);
    }

    @Override
    public final Object get() {
        return delegate.get();
    }
}
