package ixrarex.payment;

public final class ContextSupplier2 implements ValueProvider {
  public static final ValueProvider INSTANCE = new ContextSupplier2();

  @Override
  public final Object get() {
    // reading the registry makes sure Registry is initialized first
    RegistryEntry entry = Registry.entry;
    // The cast fails if LazyProvider holds anything other than a Counter.
    return ((Counter) LazyProvider.instance.get()).getCount();
  }
}
