/*
 * Each get call fetches the shared Counter from LazyProvider.instance and returns the result of
 * its provide().
 */
package ixrarex.payment;

public final class SessionSupplier implements Supplier {

    public static final Supplier INSTANCE = new SessionSupplier();

    @Override
    public final Object get() {
        AppModule module = AppModules.module;
        return ((Counter) LazyProvider.instance.get()).provide();
    }

}
