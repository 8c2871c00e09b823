/*
 * Singleton provider returning, boxed, whether the ReaderState2 held by CachedSupplier is ready.
 */
package ixrarex.payment;

public final class SecureStorageSupplier implements ValueProvider {

    public static final ValueProvider INSTANCE = new SecureStorageSupplier();

    @Override
    public final Object get() {
        return ((ReaderState2) CachedSupplier.INSTANCE.get()).isReady();
    }
}
