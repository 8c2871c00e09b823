/*
 * Holds the payment application's startup configuration: locale, name, Android context, the
 * supplier of the running application, the store and the payment core's start config. Only
 * settings is created on demand, by getSettings, rather than being passed in.
 */
package ixrarex.payment;

import android.content.Context;

public class AppConfig {
    /** Gives the running application (InstanceProvider). */
    public final Supplier2 appProvider;
    public String locale;
    public final String name;
    public final Context context;
    public SdkSettings settings;
    public final DelegateWrapper store;
    /** The payment core's start config. */
    public final SdkConfig sdkConfig;

    /**
     * On the first call this builds default settings from an empty builder and caches them. Later
     * calls return that same instance until settings is reassigned, because locale and settings
     * are the only non-final fields.
     */
    public SdkSettings getSettings() {
        if (settings == null) {
            settings = new SdkSettings(new SdkSettings.Builder(), null);
        }
        return settings;
    }

    public AppConfig(String locale, Context context, Supplier2 appProvider, DelegateWrapper store, String name, SdkConfig sdkConfig) {
        this.name = name;
        this.context = context;
        this.store = store;
        this.appProvider = appProvider;
        this.locale = locale;
        this.sdkConfig = sdkConfig;
    }
}
