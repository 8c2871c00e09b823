/*
 * Supplies a Confirmable by forwarding get to delegate, which ParcelUtils.memoize builds around a
 * constant supplier of one DefaultConfirmable; INSTANCE offers a shared provider.
 */
package ixrarex.payment;

public final class ConfirmableProvider implements Provider3<Confirmable>
{
  public static ConfirmableProvider INSTANCE = new ConfirmableProvider();

  public final Provider3<Confirmable> delegate;

  public ConfirmableProvider()
  {
    final ConstantSupplier3 supplier = new ConstantSupplier3<>(new DefaultConfirmable());
    this.delegate = ParcelUtils.memoize(supplier);
  }

  @Override public Confirmable get() {
    return this.delegate.get();
  }
}
