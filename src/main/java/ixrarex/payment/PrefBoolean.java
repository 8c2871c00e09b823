/*
 * Boolean preference under one key, read lazily: the first getValue loads it from the holder's
 * SharedPreferences with the default as fallback and caches it; setValue writes through and
 * updates the cache.
 */
package ixrarex.payment;

import android.content.SharedPreferences;

public final class PrefBoolean {
    public final PreferenceStore holder;
    public final String key;
    public final boolean defaultValue;

    public boolean loaded;
    public boolean value;

    public PrefBoolean(PreferenceStore holder, String key, boolean defaultValue) {
        this.holder = holder;
        ParamChecks.checkNotNull(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean getValue() {
        // loaded is set once and never cleared here, so later outside changes to the preference
        // are not seen by getValue.
        if (!loaded) {
            loaded = true;
            value = holder.getPreferences().getBoolean(key, defaultValue);
        }
        return value;
    }

    public void setValue(boolean value) {
        SharedPreferences.Editor editor = holder.getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();

        this.value = value;
    }
}
