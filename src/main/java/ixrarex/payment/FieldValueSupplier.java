/*
 * Supplier that reads the owner's state field on each get, so it returns the current value and not
 * one captured at construction.
 */
package ixrarex.payment;

public final class FieldValueSupplier implements Supplier2 {
    public final DeviceState owner;

    @Override
    public final Object get() {
        return this.owner.state;
    }

    public FieldValueSupplier(DeviceState owner) {
        this.owner = owner;
    }
}
