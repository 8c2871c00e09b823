/*
 * Shared provider whose get returns total() of the Counter held by LazyProvider.supplier, as an
 * Object.
 */
package ixrarex.payment;

public final class ServiceSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new ServiceSupplier();

    @Override
    public final Object get() {
        ThreadChecker checker = ThreadUtils.checker;
        return((Counter)LazyProvider.supplier.get()).total();
    }
}
