/*
 * Shares one instance whose get passes through to a provider built by ParcelUtils.memoize around a
 * constant supplier of the single CounterImpl created in the constructor.
 */
package ixrarex.payment;

public final class LazyProvider implements Provider {

    public static LazyProvider instance = new LazyProvider();
    /** instance under the name some suppliers read it by. */
    public static final LazyProvider supplier = instance;

    @Override
    public final Object get() {
        return this.provider.get();
    }

    public final Provider3<Counter> provider;

    public LazyProvider() {
        this.provider = ParcelUtils.memoize(new ConstantSupplier3<Counter>(new CounterImpl()));
    }
}
