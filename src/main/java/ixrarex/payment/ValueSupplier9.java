/*
 * Supplier returning the owning CardTransaction's activity field, read at each get() call.
 */
package ixrarex.payment;

public final class ValueSupplier9 implements Supplier2 {
    public final CardTransaction owner;

    @Override
    public final Object get() {
        return this.owner.activity;
    }

    public ValueSupplier9(CardTransaction cardTransaction) {
        this.owner = cardTransaction;
    }
}
