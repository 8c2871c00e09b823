/*
 * A singleton provider that returns isValid() of the Verifiable held by ViewModelHolder.INSTANCE,
 * boxed as an Object.
 */
package ixrarex.payment;

public final class PrinterSupplier implements ValueProvider{

    public static final ValueProvider INSTANCE = new PrinterSupplier();

    @Override
    public final Object get(){
        ThreadUtils constants = AppConstants.threadUtils;
        return ((Verifiable)ViewModelHolder.INSTANCE.get()).isValid();
    }
}
