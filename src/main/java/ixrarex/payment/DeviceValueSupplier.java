/*
 * Supplier that returns the device state's value field as it is at each get call, not a captured
 * copy.
 */
package ixrarex.payment;

public final class DeviceValueSupplier implements Supplier2 {

    public final DeviceState source;

    public DeviceValueSupplier(DeviceState source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.value;
    }
}
