/*
 * Supplies the isReady result of the object held by StateHolder.instance.
 */
package ixrarex.payment;

public final class StateSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new StateSupplier();

    @Override
    public final Object get() {
        RegistryEntry entry = Registry.entry;
        return StateHolder.instance.get().isReady();
    }
}
