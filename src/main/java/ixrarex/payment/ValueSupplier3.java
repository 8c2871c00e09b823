/*
 * Supplies the activity held by its DeviceState, reading the field again on each call to get.
 */
package ixrarex.payment;

public final class ValueSupplier3 implements Supplier2 {
    public final DeviceState source;

    public ValueSupplier3(DeviceState exposedState) {
        this.source = exposedState;
    }

    @Override
    public final Object get() {
        return this.source.activity;
    }
}
