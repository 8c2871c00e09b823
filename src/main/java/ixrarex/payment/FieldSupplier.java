package ixrarex.payment;

public final class FieldSupplier implements Supplier2 {
    public final DeviceState source;

    public FieldSupplier(DeviceState source) {
        this.source = source;
    }

    /**
     * Reads the source's value on each call rather than once at construction.
     */
    @Override
    public final Object get() {
        return this.source.value;
    }
}
