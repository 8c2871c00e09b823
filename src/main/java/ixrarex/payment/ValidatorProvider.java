/*
 * Singleton provider whose get returns a memoized AdsConsentFlags instance wrapped in a constant
 * supplier.
 */
package ixrarex.payment;

public final class ValidatorProvider implements Provider3 {
    public static ValidatorProvider instance = new ValidatorProvider();

    public final Provider3<Validator> provider = ParcelUtils.memoize(new ConstantSupplier3<>(new AdsConsentFlags()));

    @Override
    public final Object get() {
        return provider.get();
    }
}
