/*
 * Reads a long from shared preferences once and then serves it from memory. Writes go out through
 * apply and update the in-memory copy.
 */
package ixrarex.payment;

import android.content.SharedPreferences;

public final class LongPreference {
    public final PreferenceStore preferences;
    public final String key;
    public final long defaultValue;

    // Cache values to avoid hitting SharedPreferences twice.
     public long cachedValue;
     /**
      * Set on the first get. A set before any get updates cachedValue but leaves this false, so
      * the next get reloads the value from storage.
      */
     public boolean loaded;

    public LongPreference(final PreferenceStore preferences, final String key, final long defaultValue) {
        this.preferences = preferences;
        ParcelUtils.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long get() {
        if (!loaded) {
            loaded = true;
            // The default is returned, and cached, when the key has never been stored.
            cachedValue = this.preferences.getPreferences().getLong(key, defaultValue);
        }
        return cachedValue;
    }

    public final void set(final long value) {
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putLong(key, value);
        editor.apply();
        this.cachedValue = value;
    }
}
