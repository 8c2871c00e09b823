package ixrarex.payment;

public final class FieldSupplier10 implements Supplier2 {
    public final BaseFlowController owner;

    public FieldSupplier10(BaseFlowController owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // Reads owner.activity on every call, so later changes to the field are seen.
        return owner.activity;
    }
}
