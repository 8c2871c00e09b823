/*
 * Singleton provider that returns the value of the shared config, throwing ClassCastException if
 * the provider yields another type.
 */
package ixrarex.payment;

public final class ConfigValueSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new ConfigValueSupplier();

    @Override
    public final Object get() {
        ConfigSource source = ConfigSources.DEFAULT;
        return ((SharedConfig) SharedProvider2.INSTANCE.get()).getValue();
    }
}
