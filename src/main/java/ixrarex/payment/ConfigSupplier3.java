/*
 * Singleton provider returning the value of the DataSnapshot currently held by DataProvider.
 */
package ixrarex.payment;

public final class ConfigSupplier3 implements ValueProvider {

    public static final ValueProvider INSTANCE = new ConfigSupplier3();

    @Override
    public final Object get() {
        return ((DataSnapshot) DataProvider.instance.get()).value();
    }
}
