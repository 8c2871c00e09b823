/*
 * Shared provider whose get returns the count of the Counter held by LazyProvider.supplier, cast
 * to int.
 */
package ixrarex.payment;

public final class IntValueSupplier2 implements ValueProvider {
    public static final ValueProvider INSTANCE = new IntValueSupplier2();

    @Override
    public final Object get() {
        ThreadUtils threadUtils = AppConstants.threadUtils;
        return (int)((Counter) LazyProvider.supplier.get()).count();
    }
}
