/*
 * Supplier2 that reads the DeviceState's current field on every get call rather than storing a
 * snapshot.
 */
package ixrarex.payment;

public final class FieldSupplier3 implements Supplier2 {
    public final DeviceState target;
    @Override
    public final Object get() {
        return this.target.current;
    }

    public FieldSupplier3(DeviceState target) {
        this.target = target;
    }
}
