package ixrarex.payment;

public final class PrimaryValueSupplier implements Supplier {

    public static final Supplier INSTANCE = new PrimaryValueSupplier();

    @Override
    public final Object get() {
        // reading the field makes sure FlagConfig is initialized
        FlagRegistry registry = FlagConfig.DEFAULTS;
        // Narrowing the long to int drops every bit above the low 32.
        return (int) ((LongFlags) FlagDefaults.supplier.get()).primaryValue();
    }
}
