/*
 * Supplier that returns the owner's activity field as it stands at each get call, not as it was at
 * construction.
 */
package ixrarex.payment;

public final class FieldSupplier12 implements Supplier2 {

    public final DeviceState owner;

    @Override
    public final Object get() {
        return owner.activity;
    }

    public FieldSupplier12(DeviceState owner) {
        this.owner = owner;
    }
}
