/*
 * Supplier that returns the provider's merchantId, read afresh on every get() call.
 */
package ixrarex.payment;

public final class ProviderAccessor2 implements Supplier2 {
    public final TerminalContext provider;

    public ProviderAccessor2(TerminalContext provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provider.merchantId;
    }
}
