/*
 * Supplier that reads the DeviceState's value field on each get call, so it returns the current
 * value rather than one taken at construction.
 */
package ixrarex.payment;

public final class FieldSupplier9 implements Supplier2 {
    public final DeviceState owner;

    @Override
    public final Object get() {
        return this.owner.value;
    }

    public FieldSupplier9(DeviceState owner) {
        this.owner = owner;
    }
}
