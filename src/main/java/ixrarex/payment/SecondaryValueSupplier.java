package ixrarex.payment;

public final class SecondaryValueSupplier implements Supplier {

    public static final Supplier INSTANCE = new SecondaryValueSupplier();

    @Override
    public final Object get() {
        // reading the field makes sure FlagConfig is initialized
        FlagRegistry registry = FlagConfig.DEFAULTS;
        // Narrowing the long to int drops every bit above the low 32.
        return (int) ((LongFlags) FlagDefaults.supplier.get()).secondaryValue();
    }
}
