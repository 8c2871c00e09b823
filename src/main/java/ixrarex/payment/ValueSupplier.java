/*
 * Supplies the source's value as read at each get call, not a copy captured at construction.
 */
package ixrarex.payment;

public final class ValueSupplier implements Supplier2 {
    public final DeviceState source;

    public ValueSupplier(DeviceState callback) {
        source = callback;
    }

    @Override
    public final Object get() {
        return this.source.value;
    }
}
