/*
 * Supplier that reads the source's current value field on every get call instead of capturing it
 * once.
 */
package ixrarex.payment;

public final class FieldSupplier8 implements Supplier2 {
    public final DeviceState source;

    @Override
    public final Object get() {
        return this.source.value;
    }

    public FieldSupplier8(DeviceState source) {
        this.source = source;
    }
}
