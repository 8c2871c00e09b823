package ixrarex.payment;

public final class FieldValueSupplier implements Supplier2 {
    public final Callback11 owner;

    @Override
    public final Object get() {
        // Reads owner.state on each call, so later changes are visible.
        return this.owner.state;
    }

    public FieldValueSupplier(Callback11 owner) {
        this.owner = owner;
    }
}
