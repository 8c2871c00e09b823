package ixrarex.payment;

import android.content.Context;

/**
 * The reader configuration store under the name its callers (and its own "not initialized" message)
 * use: ConfigManager, reached through the same static getInstance. Nothing makes one of its own.
 */
public class ConfigurationHolder extends ConfigManager {
    private ConfigurationHolder(Supplier2<Context> contextProvider) {
        super(contextProvider);
    }
}
