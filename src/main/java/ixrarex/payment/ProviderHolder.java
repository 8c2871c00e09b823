package ixrarex.payment;

final public class ProviderHolder implements Provider3 {
    public static ProviderHolder INSTANCE = new ProviderHolder();
    public final Provider3<Readiness> provider;

    /**
     * Every get delegates to a provider built once here around a single MeasurementUploadFlag.
     */
    public ProviderHolder() {
        MeasurementUploadFlag readiness = new MeasurementUploadFlag();
        ConstantSupplier3 constantSupplier = new ConstantSupplier3<>(readiness);
        this.provider = ParcelUtils.memoize(constantSupplier);
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
