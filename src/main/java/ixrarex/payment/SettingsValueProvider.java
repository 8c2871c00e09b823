package ixrarex.payment;

public final class SettingsValueProvider implements ValueProvider {
  public static final ValueProvider INSTANCE = new SettingsValueProvider();

  @Override
  public final Object get() {
    ThreadUtils threadUtils = AppConstants.threadUtils;
    // Throws ClassCastException if the provider returns something other than ConfigValue.
    return (( ConfigValue ) LazyProvider2.INSTANCE.get()).getValue();
  }
}
