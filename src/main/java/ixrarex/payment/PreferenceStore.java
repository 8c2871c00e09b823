package ixrarex.payment;

import android.content.SharedPreferences;

/**
 * The shared preferences that the measurement's stored values (LongPreference, PrefBoolean,
 * CachedPreference) are read from and written to.
 */
public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
