/*
 * Singleton provider of one DefaultCheckable3. The constructor wraps a constant supplier with
 * ParcelUtils.memoize, and get delegates to that wrapper and casts the result to Checkable3.
 */
package ixrarex.payment;

public final class Checkable3Provider implements Provider3 {
    public static Checkable3Provider INSTANCE = new Checkable3Provider();

    public final Provider3<Checkable3> provider;

    @Override
    public final Object get() {
        return (Checkable3) this.provider.get();
    }

    public Checkable3Provider() {
        DefaultCheckable3 checkable = new DefaultCheckable3();
        ConstantSupplier3 supplier = new ConstantSupplier3<>(checkable);
        this.provider = ParcelUtils.memoize(supplier);
    }
}
