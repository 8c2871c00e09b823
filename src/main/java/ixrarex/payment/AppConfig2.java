package ixrarex.payment;

/**
 * A typed key-value store of settings (String, Boolean, Integer, Float and Long values).
 */
public interface AppConfig2 {

    /**
     * @return an editor holding the new value; the caller commits or applies it
     */
    <T> Callback edit(T value, String key, Class<T> type);

    /**
     * @return the stored value, or defaultValue when the key is absent
     */
    <T> T get(String key, T defaultValue, Class<T> type);

    /**
     * Pending changes to the store.
     */
    interface Callback {
        <T> Callback put(T value, String key, Class<T> type);
    }
}
