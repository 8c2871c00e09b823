package ixrarex.payment;

/**
 * Created eagerly. The provider is built once, and get returns its value.
 */
public final class ViewModelHolder implements Provider3 {

    public static ViewModelHolder INSTANCE = new ViewModelHolder();
    public final Provider3<Verifiable> provider;

    public ViewModelHolder() {
        ReferrerLoggingFlag source = new ReferrerLoggingFlag();
        ConstantSupplier3 loader = new ConstantSupplier3<>(source);
        provider = ParcelUtils.memoize(loader);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
