/*
 * Shared provider of a FileLockStateChecker: the constructor memoizes a constant supplier, and get
 * delegates to it.
 */
package ixrarex.payment;

public final class ValueSupplier2 implements Provider3<Checkable2> {
  
  public ValueSupplier2() {
    ConstantSupplier3<Checkable2> result = new ConstantSupplier3<>(new FileLockStateChecker());
    provider = ParcelUtils.memoize(result);
  }
  
  @Override
  public final Checkable2 get() {
    return provider.get();
  }
  
  public final Provider3<Checkable2> provider;
  public static ValueSupplier2 INSTANCE = new ValueSupplier2();
}
