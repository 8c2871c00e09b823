/*
 * Supplier that reads the DeviceState's value field anew on every get call.
 */
package ixrarex.payment;

public final class FieldSupplier4 implements Supplier2 {
    public final DeviceState callback;

    public FieldSupplier4(DeviceState callback) {
        this.callback = callback;
    }

    @Override
    public final Object get() {
        return callback.value;
    }
}
