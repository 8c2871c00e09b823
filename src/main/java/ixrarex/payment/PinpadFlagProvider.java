/*
 * Supplies the isValid result of the FlagProvider held by PinpadConfigProvider, boxed as an
 * Object.
 */
package ixrarex.payment;

public final class PinpadFlagProvider implements ValueProvider {
  public static final ValueProvider INSTANCE = new PinpadFlagProvider();

  @Override
  public final Object get() {
    ThreadUtils threadUtils = AppConstants.threadUtils;
    return (( FlagProvider ) PinpadConfigProvider.INSTANCE.get()).isValid();
  }
}
