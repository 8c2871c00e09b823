/*
 * Supplies FlagValues through a shared instance whose provider memoizes a constant supplier of
 * DefaultFlagValues.
 */
package ixrarex.payment;

public final class FlagValuesProvider implements Provider {

    public static FlagValuesProvider instance = new FlagValuesProvider();

    public final Provider<FlagValues> provider;

    public FlagValuesProvider() {
        DefaultFlagValues defaults = new DefaultFlagValues();
        ConstantSupplier3 supplier = new ConstantSupplier3<>(defaults);
        // Memoizing wraps the constant supplier, so get() hands back the supplier's one defaults
        // object.
        provider = ParcelReader.memoize(supplier);
    }

    @Override
    public final Object get() {
        return (FlagValues) provider.get();
    }
}
