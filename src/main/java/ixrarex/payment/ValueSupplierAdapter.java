/*
 * Supplier returning source.value as read at each get call, not at construction.
 */
package ixrarex.payment;

public final class ValueSupplierAdapter implements Supplier2 {
    public final ValueHolder7 source;

    public ValueSupplierAdapter(ValueHolder7 source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.value;
    }
}
