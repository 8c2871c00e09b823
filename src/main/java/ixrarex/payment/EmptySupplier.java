/*
 * Supplies null on every call, but first checks that its DeviceState is non-null, so a null state
 * makes get throw NullPointerException.
 */
package ixrarex.payment;

import java.util.Objects;

public final class EmptySupplier implements Supplier2 {
    public final DeviceState source;

    public EmptySupplier(DeviceState exposedState) {
        this.source = exposedState;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(this.source);
        return null;
    }
}
