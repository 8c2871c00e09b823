package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The version of the configuration values read from the providers: CacheChangeObserver bumps it
 * each time a provider reports a change, so a value read under an older version is known stale.
 */
public final class ConfigurationVersion {
    public static final AtomicInteger counter = new AtomicInteger();

    private ConfigurationVersion() {
    }
}
