/*
 * Content change notifications clear the loader's cached values and bump the shared
 * ConfigurationVersion counter, both under the loader's lock field. Each registered listener is
 * then notified while holding the loader's own monitor, which is a separate lock from the cache
 * lock.
 */
package ixrarex.payment;

import android.database.ContentObserver;

public final class CacheChangeObserver extends ContentObserver {
    public final ConfigurationLoader cache;

    @Override
    public final void onChange(boolean selfChange) {
        ConfigurationLoader loader = this.cache;
        synchronized (loader.lock) {
            loader.cachedValues = null;
            ConfigurationVersion.counter.incrementAndGet();
        }
        ConfigurationLoader loader2 = this.cache;
        synchronized (loader2) {
            for (ConfigurationListener listener : loader2.listeners) {
                listener.onConfigurationChanged();
            }
        }
    }

    public CacheChangeObserver(ConfigurationLoader loader) {
        super(null);
        this.cache = loader;
    }
}
