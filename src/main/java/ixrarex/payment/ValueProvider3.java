/*
 * Supplier whose get reads the holder's currency code at call time, so it reflects any later
 * change to that field.
 */
package ixrarex.payment;

public final class ValueProvider3 implements Supplier2 {
    public final TransactionRequest3 holder;

    public ValueProvider3(TransactionRequest3 storage) {
        this.holder = storage;
    }

    @Override
    public final Object get() {
        return holder.currencyCode;
    }
}
