/*
 * Supplier2 whose get returns the owning presenter's activity field, read at each call.
 */
package ixrarex.payment;

public final class FieldSupplier6 implements Supplier2 {
    public final BaseTransactionPresenter owner;

    public FieldSupplier6(BaseTransactionPresenter o) {
        owner = o;
    }

    @Override
    public Object get() {
        return owner.activity;
    }
}
