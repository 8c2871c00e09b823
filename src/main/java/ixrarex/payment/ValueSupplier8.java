/*
 * Supplies the source's value field as it stands at each get call.
 */
package ixrarex.payment;

public final class ValueSupplier8 implements Supplier2 {
    public final ValueSource source;

    @Override
    public final Object get() {
        return source.value;
    }

    public ValueSupplier8(ValueSource source) {
        this.source = source;
    }
}
