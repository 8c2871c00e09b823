/*
 * Supplies the value of the Counter held by LazyProvider, after making sure AppConstants has been
 * loaded.
 */
package ixrarex.payment;

public final class DefaultProvider implements ValueProvider {
    public static final ValueProvider instance = new DefaultProvider();

    @Override
    public final Object get() {
        // reading this field initialises AppConstants
        ThreadUtils threadUtils = AppConstants.threadUtils;
        // The value is read only after the field access above has run AppConstants' class
        // initialisation.
        return ((Counter) LazyProvider.instance.get()).value();
    }

}
