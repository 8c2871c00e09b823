/*
 * Supplies the count of the Counter held by LazyProvider.instance, cast to int and boxed, through
 * a shared INSTANCE.
 */
package ixrarex.payment;

public final class ProcessingModeSupplier implements ValueProvider {
  @Override
  public final Object get() {
    ThreadUtils processingMode = AppConstants.threadUtils;
    return (int) ((Counter) LazyProvider.instance.get()).getCount();
  }
  
  public static final ValueProvider INSTANCE = new ProcessingModeSupplier();
}
