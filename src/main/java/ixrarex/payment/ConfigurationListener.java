package ixrarex.payment;

/**
 * Told when a configuration provider's values have changed (CacheChangeObserver, after it has
 * dropped the loader's cached values).
 */
public interface ConfigurationListener {
    void onConfigurationChanged();
}
