/*
 * Provider of a Checkable4: get hands out whatever the memoized delegate returns, and the delegate
 * wraps one MeasurementFlag3 that is created with this supplier.
 */
package ixrarex.payment;

public final class KeySupplier implements Provider3<Checkable4> {

    public static KeySupplier instance = new KeySupplier();

    public KeySupplier() {
    }

    public final Provider3<Checkable4> delegate = ParcelUtils.memoize(
            new ConstantSupplier3<>(new MeasurementFlag3()));

    @Override
    public final Checkable4 get() {
        return delegate.get();
    }
}
