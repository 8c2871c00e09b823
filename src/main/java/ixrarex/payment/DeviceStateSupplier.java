/*
 * Supplier2 that returns the activity field of its DeviceState, read at each get call rather than
 * at construction.
 */
package ixrarex.payment;

public final class DeviceStateSupplier implements Supplier2 {
    public final DeviceState deviceState;

    public DeviceStateSupplier(DeviceState deviceState) {
        super();
        this.deviceState = deviceState;
    }

    @Override
    public final Object get() {
        return this.deviceState.activity;
    }
}
