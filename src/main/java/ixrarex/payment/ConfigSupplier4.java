package ixrarex.payment;

public final class ConfigSupplier4 implements ValueProvider {
  public static final ValueProvider INSTANCE = new ConfigSupplier4();

  @Override
  public final Object get() {
    // reading the registry makes sure Registry is initialized first
    RegistryEntry entry = Registry.entry;
    // The cast fails if DataProvider holds anything other than a ConfigSource.
    return ((ConfigSource) DataProvider.instance.get()).getConfig();
  }
}
