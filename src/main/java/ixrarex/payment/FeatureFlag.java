/*
 * Resolves a flag value in this order: an explicit override; the default when
 * AppConstants.threadUtils is null; the cached value or default on the main thread; otherwise a
 * fresh provider read. A call from a worker thread first refreshes the cached value of every flag
 * in AppConstants.flags under one class-wide lock. Main-thread reads made later see those
 * refreshed values.
 */
package ixrarex.payment;

/**
 * A flag value with a default, whose cached values are refreshed from the providers off the main
 * thread.
 */
public final class FeatureFlag<V> {

    /**
     * Shared by every flag. It guards both the main-thread cache read and the refresh loop.
     */
    public static final Object CACHE_LOCK = new Object();


    public final Object instanceLock = new Object();

    public final String key;

    public final V defaultValue;

    public final V fallbackValue;

    public final ValueProvider<V> provider;

    /**
     * Written by the refresh loop. It is volatile so the main thread reads the latest refreshed
     * value.
     */
    public volatile V cachedValue = null;

    public FeatureFlag(final String key, final Object defaultValue, final Object fallbackValue, final ValueProvider provider, final FlagSource source) {
        this.key = key;
        this.defaultValue = (V) defaultValue;
        this.fallbackValue = (V) fallbackValue;
        this.provider = provider;
    }

    public final V get(final V overrideValue) {
        synchronized (instanceLock) {
        }

        // Return the given value if not null
        if (overrideValue != null) {
            return overrideValue;
        }

        // With no thread utilities, neither the cache nor the provider is consulted.
        if (AppConstants.threadUtils == null)
            return defaultValue;

        synchronized (CACHE_LOCK) {
            // On the main thread only the cached value is used
            if (ThreadUtils.isMainThread()) {
                return cachedValue != null ? cachedValue : defaultValue;
            }
            if (ThreadUtils.isMainThread()) {
                throw new IllegalStateException("Tried to refresh flag cache on main thread or on package side.");
            }
            // Refresh the cached values of all flags
            try {
                for (FeatureFlag k : AppConstants.flags) {
                    // The thread already holds CACHE_LOCK, and Java monitors are reentrant, so
                    // this nested lock does not block.
                    synchronized (CACHE_LOCK) {
                        if (ThreadUtils.isMainThread()) {
                            throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                        }
                        // A flag without a provider gets a null cached value, so main-thread reads
                        // for it fall back to its default.
                        final V cachedValue1 = k.provider != null ? (V) k.provider.get() : null;
                        k.cachedValue = cachedValue1;
                    }
                }
            } catch (SecurityException e) {
                // A SecurityException stops the loop, and flags after the failing one keep their
                // previous cached values.
                AppConstants.reportSecurityException(e);
            }

        }

        // The worker-thread result comes from this flag's provider directly, not from the cache
        // just refreshed. A SecurityException here falls through to the default.
        if (provider != null) {
            try {
                return provider.get();
            } catch (SecurityException ex) {
                AppConstants.reportSecurityException(ex);
            }
        }
        return defaultValue;
    }
}
