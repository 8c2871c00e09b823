/*
 * Process-wide provider whose get delegates to a FlagSource supplier built from a
 * DeeplinkFlagReader and passed through ParcelUtils.memoize.
 */
package ixrarex.payment;

public final class SharedProvider implements Provider {

    public static SharedProvider instance = new SharedProvider();

    public final Provider<FlagSource> provider;

    public SharedProvider() {
        provider = ParcelUtils.memoize(new ConstantSupplier3<>(new DeeplinkFlagReader()));
    }

    @Override
    public final Object get() {
        return provider.get();
    }

}
