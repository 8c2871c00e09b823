package ixrarex.payment;

public final class ProcessingModeSupplier implements ValueProvider {
  @Override
  public final Object get() {
    ProcessingMode processingMode = AppConstants.processingMode;
    return (int) ((Counter) LazyProvider.instance.get()).getCount();
  }
  
  public static final ValueProvider INSTANCE = new ProcessingModeSupplier();
}
