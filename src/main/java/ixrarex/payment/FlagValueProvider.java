/*
 * Supplies a flag value by reading the value from the reader state held by the shared
 * CachedSupplier.
 */
package ixrarex.payment;

public final class FlagValueProvider implements ValueProvider {
    public static final ValueProvider INSTANCE = new FlagValueProvider();

    @Override
    public final Object get() {
        ThreadUtils threadUtils = AppConstants.threadUtils;
        return ((ReaderState2) CachedSupplier.INSTANCE.get()).getValue();
    }
}
