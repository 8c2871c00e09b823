/*
 * Supplies SettingValues through a shared instance whose provider memoizes a constant supplier of
 * DefaultSettingValues.
 */
package ixrarex.payment;

public final class SettingValuesProvider implements Provider {

    public static SettingValuesProvider instance = new SettingValuesProvider();

    public final Provider<SettingValues> provider;

    public SettingValuesProvider() {
        DefaultSettingValues defaults = new DefaultSettingValues();
        ConstantSupplier3 supplier = new ConstantSupplier3<>(defaults);
        // Memoizing the constant supplier means get() hands back the supplier's one defaults
        // object.
        provider = ParcelReader.memoize(supplier);
    }

    @Override
    public final Object get() {
        return (SettingValues) provider.get();
    }
}
