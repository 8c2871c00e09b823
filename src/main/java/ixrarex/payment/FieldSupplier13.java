/*
 * A Supplier2 that returns the header's value field, read again on every get call rather than
 * captured at construction.
 */
package ixrarex.payment;

public final class FieldSupplier13 implements Supplier2 {
    public final ReceiptHeader supplier;

    public FieldSupplier13(ReceiptHeader returningSupplier) {
        supplier = returningSupplier;
    }

    @Override
    public final Object get() {
        return supplier.value;
    }
}
