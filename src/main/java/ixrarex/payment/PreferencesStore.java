/*
 * Wraps the SharedPreferences file named preferences, opened in private mode so only this app can
 * access it.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesStore {
    public final SharedPreferences preferences;

    public PreferencesStore(Context context) {
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }
}
