/*
 * Exposes one shared provider, created in the static block, whose get forwards to an inner
 * provider built from a DependencyFactory wrapped in SingleCheck and ParcelUtils.memoize.
 */
package ixrarex.payment;

public final class CachedProvider implements Provider3 {
    public static CachedProvider instance;
    public final Provider3<Dependency> provider;

    @Override // ixrarex.payment.Provider3
    public final Object get() {
        return this.provider.get();
    }

    public CachedProvider() {
        this.provider = ParcelUtils.memoize(new SingleCheck<>(new DependencyFactory()));
    }

    static {
        CachedProvider.instance = new CachedProvider();
    }
}
