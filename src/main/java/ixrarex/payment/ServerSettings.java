package ixrarex.payment;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The processing server address entered in the change-server dialog, kept in the app's shared
 * preferences. Debug builds keep their own address, so switching builds does not mix them up.
 */
public final class ServerSettings {

    public static final String PREFERENCES_NAME = "server_settings";

    public static String key(boolean debug) {
        return debug ? "debugServerAddress" : "serverAddress";
    }

    /**
     * Null when no address was ever saved for this kind of build.
     */
    public static String getServerAddress(Context context, boolean debug) {
        return preferences(context).getString(key(debug), null);
    }

    public static void setServerAddress(Context context, boolean debug, String address) {
        // commit, not apply: the process is restarted right after a change and must find it.
        preferences(context).edit().putString(key(debug), address).commit();
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
