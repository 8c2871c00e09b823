/*
 * A singleton provider that returns value() of the Counter held by LazyProvider.instance.
 */
package ixrarex.payment;

public final class ModelSupplier implements ValueProvider{

    public static final ValueProvider INSTANCE = new ModelSupplier();

    @Override
    public final Object get(){
        ThreadUtils constants = ThreadUtilsHolder.instance;
        return ((Counter)LazyProvider.instance.get()).value();
    }
}
