package ixrarex.payment;

public final class CounterSupplier implements Supplier {

    @Override
    public final Object get() {
        ThreadUtils threadUtils = AppConstants.threads;
        // Reads the counter through the lazy provider on every call, so no value is cached here.
        final Counter counter = (Counter) LazyProvider.instance.get();

        return (int) counter.getValue();
    }

    /**
     * One shared instance; it holds no state of its own.
     */
    public static final Supplier INSTANCE;

    static {
        CounterSupplier supplier = new CounterSupplier();

        INSTANCE = supplier;
    }
}
