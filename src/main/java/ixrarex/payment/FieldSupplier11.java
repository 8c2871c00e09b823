/*
 * A supplier that returns the current value field of the CardData it wraps on each get call.
 */
package ixrarex.payment;

public final class FieldSupplier11 implements Supplier2 {
    public final CardData source;

    public FieldSupplier11(CardData host) {
        this.source = host;
    }

    @Override
    public final Object get() {
        return this.source.value;
    }
}
