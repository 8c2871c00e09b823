/*
 * Supplier that returns, on every get, the ActivityContext given at construction.
 */
package ixrarex.payment;

public final class ConstantSupplier implements Supplier2 {
    public final ActivityContext value;

    public ConstantSupplier(ActivityContext value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
