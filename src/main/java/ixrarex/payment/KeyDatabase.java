package ixrarex.payment;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The terminal keys saved on the device: under each key name (KeyHolder.buildKey) the key's entry
 * (the hash of its check value) as JSON, in the app's private "terminal_keys" preferences.
 */
public class KeyDatabase {
    public static KeyDatabase instance;

    public final SharedPreferences preferences;

    public KeyDatabase(Context context) {
        preferences = context.getSharedPreferences("terminal_keys", Context.MODE_PRIVATE);
    }

    /** Opened on the application's context at first use. */
    public static synchronized KeyDatabase getInstance() {
        if (instance == null) {
            instance = new KeyDatabase(AppBase.instance.getContext());
        }
        return instance;
    }

    public void save(String key, KeyEntry entry) {
        preferences.edit().putString(key, JsonMapper.getInstance().gson.toJson(entry)).apply();
    }

    /** The JSON saved under the key name, or null when none was saved. */
    public String read(String key) {
        return preferences.getString(key, null);
    }
}
