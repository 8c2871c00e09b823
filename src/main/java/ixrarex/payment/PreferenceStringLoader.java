/*
 * Defers one SharedPreferences read to whoever runs call, such as an executor. The key and default
 * are fixed at construction, and each call reads the value stored at that moment.
 */
package ixrarex.payment;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * Reads a string from shared preferences, falling back to a default value.
 */
public final class PreferenceStringLoader implements Callable<Object> {

    public final SharedPreferences preferences;
    public final String key;
    public final String defaultValue;

    public PreferenceStringLoader(SharedPreferences preferences, String key, String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() throws Exception {
        // getString gives defaultValue when the key is absent, and throws ClassCastException if
        // the stored value is not a string.
        return preferences.getString(key, defaultValue);
    }
}
