/*
 * Supplies the isValid result of the Validatable held by SingletonSupplier, boxed as an Object.
 */
package ixrarex.payment;

public final class ValidityFlagProvider implements ValueProvider {
  public static final ValueProvider INSTANCE = new ValidityFlagProvider();

  @Override
  public final Object get() {
    ThreadUtils threadUtils = AppConstants.threadUtils;
    return (( Validatable ) SingletonSupplier.INSTANCE.get()).isValid();
  }
}
