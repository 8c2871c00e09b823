package ixrarex.payment;

public final class ProviderAccessor2 implements Supplier2 {
    public final MerchantInfoSource provider;

    public ProviderAccessor2(MerchantInfoSource provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Reads the merchant id at call time, not at construction.
        return provider.merchantId;
    }
}
