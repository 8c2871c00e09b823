/*
 * Supplier that returns the DeviceState's value field as it stands at each get call.
 */
package ixrarex.payment;

public final class FieldSupplier14 implements Supplier2
{
    public final DeviceState source;

    @Override
    public final Object get() {
        return this.source.value;
    }

    public FieldSupplier14(DeviceState source) {
        this.source = source;
    }
}
