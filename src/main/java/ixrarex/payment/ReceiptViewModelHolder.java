package ixrarex.payment;

/**
 * Created eagerly. The provider is built once, and get returns its value.
 */
public final class ReceiptViewModelHolder implements Provider3 {

    public static ReceiptViewModelHolder INSTANCE = new ReceiptViewModelHolder();
    public final Provider3<Availability> provider;

    public ReceiptViewModelHolder() {
        SamplingTimeZoneFlag flag = new SamplingTimeZoneFlag();
        ConstantSupplier3 loader = new ConstantSupplier3<>(flag);
        provider = ParcelUtils.memoize(loader);
    }

    @Override
    public final Object get() {
        return provider.get();
    }

}
