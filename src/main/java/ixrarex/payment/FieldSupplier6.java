package ixrarex.payment;

public final class FieldSupplier6 implements Supplier2 {
    public final TransactionSession2 owner;

    public FieldSupplier6(TransactionSession2 o) {
        owner = o;
    }

    @Override
    public Object get() {
        return owner.activity;
    }
}
