/*
 * On each get, returns the isValid result of the StateQuery2 that WzProvider.instance supplies.
 */
package ixrarex.payment;

public final class SecondaryServiceProvider implements ValueProvider {

    public static final ValueProvider instance = new SecondaryServiceProvider();

    @Override
    public final Object get() {
        FlagSource flags = FlagRegistry.defaults;
        return ((StateQuery2)WzProvider.instance.get()).isValid();
    }
}
