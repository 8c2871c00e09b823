/*
 * Supplies the device state's current state field, read afresh on each get call.
 */
package ixrarex.payment;

public final class FieldSupplier5 implements Supplier2 {
    public final DeviceState source;

    @Override
    public final Object get() {
        return this.source.state;
    }

    public FieldSupplier5(DeviceState source) {
        this.source = source;
    }
}
