package ixrarex.payment;

public final class LazyProvider implements Provider {

    /**
     * One shared instance; get always delegates to the provider built in the constructor.
     */
    public static LazyProvider instance = new LazyProvider();
    /** instance under the name some suppliers read it by. */
    public static final LazyProvider supplier = instance;

    @Override
    public final Object get() {
        return this.provider.get();
    }

    public final Provider3<Counter> provider;

    public LazyProvider() {
        CounterImpl holder = new CounterImpl();
        ConstantSupplier3<Counter> loader = new ConstantSupplier3<Counter>(holder);
        this.provider = ParcelUtils.memoize(loader);
    }
}
