/*
 * Provider of a Validatable5: get hands out whatever the memoized delegate returns, and the
 * delegate wraps one DynamicFilterFlag that is created with this supplier.
 */
package ixrarex.payment;

public final class TxSupplier implements Provider3<Validatable5> {
    public static TxSupplier instance = new TxSupplier();
    public final Provider3<Validatable5> delegate;

    public TxSupplier() {
        delegate = ParcelUtils.memoize(new ConstantSupplier3<>(new DynamicFilterFlag()));
    }

    @Override
    public final Validatable5 get() {
        return delegate.get();
    }
}
