/*
 * Supplies config values by passing a constant supplier over a new DefaultConfigSource through
 * ParcelUtils.memoize. get delegates to that result, and each instance, including INSTANCE, owns
 * its own source.
 */
package ixrarex.payment;

public final class LazyProvider2 implements Provider3 {
    public final Provider3<ConfigValue> provider;
    public static LazyProvider2 INSTANCE = new LazyProvider2();

    public LazyProvider2() {
        final DefaultConfigSource s = new DefaultConfigSource();
        final ConstantSupplier3 sup = new ConstantSupplier3<>(s);
        final Provider3<ConfigValue> supp = ParcelUtils.memoize(sup);
        provider = supp;
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
