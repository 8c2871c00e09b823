package ixrarex.payment;

/**
 * Singleton provider whose get returns the result of a memoized constant supplier. The
 * AudienceFlags instance is created once, when the provider is constructed.
 */
public final class StateQueryProvider implements Provider3 {
    public static StateQueryProvider instance = new StateQueryProvider();

    public final Provider3<StateQuery2> provider = ParcelUtils.memoize(new ConstantSupplier3<>(new AudienceFlags()));

    @Override
    public final Object get() {
        return provider.get();
    }
}
