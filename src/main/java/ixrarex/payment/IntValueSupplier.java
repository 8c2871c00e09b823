/*
 * Singleton provider that reads the numeric config's value, casts it to int and returns it boxed
 * as an Integer.
 */
package ixrarex.payment;

public final class IntValueSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new IntValueSupplier();

    @Override
    public final Object get() {
        ConfigSource source = ConfigSources.DEFAULT;
        return (int) ((NumericConfig) NumericConfigProvider.INSTANCE.get()).getValue();
    }
}
