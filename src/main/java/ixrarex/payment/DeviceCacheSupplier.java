/*
 * Each call to get returns the isValid result of the value that TxSupplier.instance currently
 * supplies.
 */
package ixrarex.payment;

public final class DeviceCacheSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new DeviceCacheSupplier();

    @Override
    public final Object get() {
        ThreadUtils threadUtils = ThreadUtilsHolder.instance;
        return TxSupplier.instance.get().isValid();
    }
}
