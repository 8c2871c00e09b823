/*
 * get forwards to a memoized provider built around a constant supplier of one ValidatableFlag and
 * casts the result to Validatable3.
 */
package ixrarex.payment;

public final class MrProvider2
        implements Provider3 {
    public static MrProvider2 INSTANCE = new MrProvider2();
    public final Provider3<Validatable3> provider;

    public MrProvider2() {
        ValidatableFlag instance = new ValidatableFlag();
        ConstantSupplier3 supplier = new ConstantSupplier3<>(instance);
        this.provider = ParcelUtils.memoize(supplier);
    }

    @Override
    public final Object get() {
        return (Validatable3) this.provider.get();
    }
}
