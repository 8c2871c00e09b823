/*
 * On each call, returns the current value of the Counter held by LazyProvider.instance, cast to
 * int.
 */
package ixrarex.payment;

public final class DisplayHeightSupplier implements ValueProvider {

    public static final ValueProvider instance = new DisplayHeightSupplier();

    @Override
    public Object get() {
        return (int) ((Counter) LazyProvider.instance.get()).getValue();
    }

}
