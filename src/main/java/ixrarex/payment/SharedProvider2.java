/*
 * Provider that hands out one DefaultSharedService, created in the constructor and wrapped in a
 * constant supplier, then memoized. INSTANCE is built at class load, so every user of it shares
 * that service.
 */
package ixrarex.payment;

public final class SharedProvider2 implements Provider3 {

    public static SharedProvider2 INSTANCE = new SharedProvider2();

    public final Provider3<SharedConfig> provider;

    public SharedProvider2() {
        this.provider = ParcelUtils.memoize(new ConstantSupplier3<>(new DefaultSharedService()));
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
