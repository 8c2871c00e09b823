/*
 * On each get, returns whether the Availability held by ReceiptViewModelHolder.INSTANCE is
 * available.
 */
package ixrarex.payment;

public final class PrimaryServiceProvider implements ValueProvider {

    public static final ValueProvider instance = new PrimaryServiceProvider();

    @Override
    public final Object get() {
        ThreadUtils flags = AppConstants.threadUtils;
        return ((Availability)ReceiptViewModelHolder.INSTANCE.get()).isAvailable();
    }
}
