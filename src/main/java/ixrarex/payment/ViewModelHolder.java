package ixrarex.payment;

/**
 * Created eagerly. The provider is built once, and get returns its value.
 */
public final class ViewModelHolder implements Provider3 {

    public static ViewModelHolder INSTANCE = new ViewModelHolder();
    public final Provider3<Verifiable> provider;

    public ViewModelHolder() {
        provider = ParcelUtils.memoize(new ConstantSupplier3<>(new ReferrerLoggingFlag()));
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
