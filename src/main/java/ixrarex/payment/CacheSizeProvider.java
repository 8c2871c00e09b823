/*
 * Returns the size reported by the CacheConfig held in LazyProvider.instance, boxed as an Integer,
 * through one shared INSTANCE.
 */
package ixrarex.payment;

public final class CacheSizeProvider implements Supplier {
    public static final Supplier INSTANCE = new CacheSizeProvider();

    @Override
    public final Object get() {
        ProviderContext context = ProviderRegistry.context;
        // The int cast drops any fraction or any bits beyond int range before boxing.
        return Integer.valueOf((int) ((CacheConfig) LazyProvider.instance.get()).getSize());
    }
}
