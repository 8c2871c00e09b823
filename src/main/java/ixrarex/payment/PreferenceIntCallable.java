package ixrarex.payment;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/**
 * {@link Callable} that reads an integer preference.
 */
public final class PreferenceIntCallable implements Callable {

    //region Variables

    /**
     * Preferences to seek.
     */
    public final SharedPreferences preferences;

    /**
     * Key of a resource.
     */
    public final String key;

    /**
     * A value to be returned just in case if the given key has no payload.
     */
    public final Integer defaultValue;

    //endregion

    /**
     * Initializes a new instance of the {@link PreferenceIntCallable} type.
     * @param preferences preferences to seek.
     * @param key key of a resource.
     * @param defaultValue a value to be returned just in case if the given key has no payload.
     */
    public PreferenceIntCallable(SharedPreferences preferences, String key, Integer defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Computes a result, or throws an exception if unable to do so.
     *
     * @return computed result
     * @throws Exception if unable to compute a result
     */
    @Override
    public final Object call() throws Exception {
        // defaultValue is unboxed here, so a null default throws NullPointerException. A stored
        // value of another type makes getInt throw ClassCastException.
        return preferences.getInt(
            key,
            defaultValue
        );
    }
}//class PreferenceIntCallable
