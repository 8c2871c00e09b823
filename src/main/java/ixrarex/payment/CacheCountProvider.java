/*
 * Returns the count reported by the CacheConfig held in LazyProvider.instance, through one shared
 * INSTANCE.
 */
package ixrarex.payment;

public final class CacheCountProvider implements Supplier {
    public static final Supplier INSTANCE = new CacheCountProvider();

    @Override
    public final Object get() {
        ProviderContext context = ProviderRegistry.context;
        return ((CacheConfig) LazyProvider.instance.get()).getCount();
    }
}
