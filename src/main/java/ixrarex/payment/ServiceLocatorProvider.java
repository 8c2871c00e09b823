/*
 * Shared provider whose get returns the current value of the Counter held by
 * LazyProvider.instance.
 */
package ixrarex.payment;

public final class ServiceLocatorProvider implements ValueProvider {
    public final static ValueProvider INSTANCE = new ServiceLocatorProvider();

    @Override
    public final Object get() {
        ThreadUtils threadUtils = AppConstants.threadUtils;
        return ((Counter) LazyProvider.instance.get()).getValue();
    }
}
