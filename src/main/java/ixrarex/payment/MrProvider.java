/*
 * get forwards to a memoized provider built around a constant supplier of one
 * AppLaunchOrderingFlag, which is created in the constructor.
 */
package ixrarex.payment;

public final class MrProvider implements Provider3 {
    public static MrProvider INSTANCE = new MrProvider();
    public final Provider3<ConditionCheck> provider;

    public MrProvider() {
        AppLaunchOrderingFlag instance = new AppLaunchOrderingFlag();
        ConstantSupplier3 supplier = new ConstantSupplier3<>(instance);
        this.provider = ParcelUtils.memoize(supplier);
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
