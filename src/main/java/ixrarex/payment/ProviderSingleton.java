/*
 * Supplies, as a boxed Boolean, whether the value currently held by KeySupplier.instance is valid;
 * INSTANCE is the shared provider.
 */
package ixrarex.payment;

public final class ProviderSingleton implements ValueProvider {
    public static final ValueProvider INSTANCE = new ProviderSingleton();

    @Override
    public final Object get() {
        ThreadUtils sharedConfig = AppConstants.threadUtils;
        return KeySupplier.instance.get().isValid();
    }
}
