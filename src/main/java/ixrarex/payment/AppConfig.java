package ixrarex.payment;

import android.content.Context;

/**
 * App-wide configuration. Locale and settings are the only mutable fields.
 */
public class AppConfig {
    public final NetworkService network;
    public String locale;
    public final String name;
    public final Context context;
    public SdkSettings settings;
    public final DelegateWrapper store;

    public SdkSettings getSettings() {
        // Default settings are created on first access when none were given, so this never returns
        // null.
        if (settings == null) {
            settings = new SdkSettings(new SdkSettings.Builder(), null);
        }
        return settings;
    }

    public AppConfig(String name, Context context, DelegateWrapper store, NetworkService network, String locale, SdkSettings settings) {
        this.name = name;
        this.context = context;
        this.store = store;
        this.network = network;
        this.locale = locale;
        this.settings = settings;
    }
}
