/*
 * Returns the wrapped holder's cachedValue as it stands at each get call.
 */
package ixrarex.payment;

public final class FieldSupplier7 implements Supplier2 {

    public final ValueHolder7 source;

    @Override
    public final Object get() {

        return source.cachedValue;
    }

    public FieldSupplier7(ValueHolder7 source) {
        this.source = source;
    }
}
