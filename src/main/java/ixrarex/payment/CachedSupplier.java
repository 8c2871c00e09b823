/*
 * Shared instance whose get returns what provider yields, the result of SupportUtils.memoize over
 * a constant supplier of one DefaultReaderState.
 */
package ixrarex.payment;

public final class CachedSupplier implements Provider3 {
    public static CachedSupplier INSTANCE = new CachedSupplier();
    public final Provider3<ReaderState2> provider = SupportUtils.memoize(new ConstantSupplier3<>(new DefaultReaderState()));

    @Override
    public final Object get() {
        return (ReaderState2) this.provider.get();
    }
}
