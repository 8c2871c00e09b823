/*
 * Supplies the count of the Counter from LazyProvider.instance, cast to int, which keeps only its
 * low 32 bits.
 */
package ixrarex.payment;

public final class CounterSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new CounterSupplier();

    @Override
    public final Object get() {
        RegistryEntry entry = Registry.entry;
        return (int)((Counter)LazyProvider.instance.get()).count();
    }
}
