package ixrarex.payment;

public final class ServiceProvider implements ValueProvider {

    /**
     * Shared stateless instance.
     */
    public final static ValueProvider INSTANCE = new ServiceProvider();

    @Override
    public final Object get() {
        ThreadUtils threadUtils = AppConstants.threadUtils;
        // The lazily held instance must be a CountedService, or the cast throws.
        return ((CountedService) LazyProvider.instance.get()).count();
    }
}
