/*
 * Supplier that reads the DeviceState's value field on each get call, returning the current value
 * instead of one captured at construction.
 */
package ixrarex.payment;

public final class ValueSupplier4 implements Supplier2 {
    public final DeviceState source;  // Source object containing the value

    public ValueSupplier4(DeviceState source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.value;
    }
}
