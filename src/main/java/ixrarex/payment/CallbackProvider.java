/*
 * Supplies the current value field of the DeviceState given at construction, reading it again on
 * each get.
 */
package ixrarex.payment;

public final class CallbackProvider implements Supplier2 {
    public final DeviceState callback;

    public CallbackProvider(DeviceState callback) {
        this.callback = callback;
    }

    @Override
    public final Object get() {
        return callback.value;
    }
}
