/*
 * Each call to get returns the session cache of the CacheStore that CacheRegistry.holder currently
 * holds.
 */
package ixrarex.payment;

public final class SessionCacheSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new SessionCacheSupplier();

    @Override
    public final Object get() {
        ThreadUtils threadUtils = ThreadUtilsHolder.instance;
        return ((CacheStore) CacheRegistry.holder.get()).getSessionCache();
    }
}
