/*
 * A shared Provider3, created eagerly, whose get returns the value of a delegate built by
 * ParcelUtils.memoize around a constant supplier of one AndroidIdLoggingFlag.
 */
package ixrarex.payment;

public final class SingletonSupplier implements Provider3 {
    public static SingletonSupplier INSTANCE = new SingletonSupplier();
    public final Provider3<Validatable> delegate;

    public SingletonSupplier() {
        delegate = ParcelUtils.memoize(new ConstantSupplier3<>(new AndroidIdLoggingFlag()));
    }

    @Override
    public final Object get() {
        return delegate.get();
    }
}
