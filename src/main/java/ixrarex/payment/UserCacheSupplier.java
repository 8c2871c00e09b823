/*
 * Each call to get returns the user cache of the CacheStore that CacheRegistry.holder currently
 * holds.
 */
package ixrarex.payment;

public final class UserCacheSupplier implements ValueProvider {
    public static final ValueProvider INSTANCE = new UserCacheSupplier();

    @Override
    public final Object get() {
        ThreadUtils threadUtils = ThreadUtilsHolder.instance;
        return ((CacheStore) CacheRegistry.holder.get()).getUserCache();
    }
}
