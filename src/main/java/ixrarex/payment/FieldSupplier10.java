/*
 * Supplies the owner presenter's activity field, reading it again on each get.
 */
package ixrarex.payment;

public final class FieldSupplier10 implements Supplier2 {
    public final BaseTransactionPresenter owner;

    public FieldSupplier10(BaseTransactionPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return owner.activity;
    }
}
