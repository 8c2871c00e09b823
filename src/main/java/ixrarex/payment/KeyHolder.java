/*
 * Holds a process-wide map of key entries by KeyType and builds the storage keys used to read
 * saved terminal keys from KeyDatabase. init() must run before getInstance(); otherwise
 * getInstance() logs an error and throws IllegalStateException. Calling init() again replaces the
 * instance and its map.
 */
package ixrarex.payment;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class KeyHolder {
    public static KeyHolder instance;

    public HashMap<KeyType, KeyEntry> keyMap = new HashMap<>();

    /**
     * Returns the hex MD5 digest of the text. If hashing fails, it logs the exception and returns
     * null.
     */
    public static String md5(String password) {
        String encoded = null;
        try {
            encoded = HexDigestUtils.hexDigest(password, "MD5");
        } catch (IOException | NoSuchAlgorithmException ex) {
            Log2.logException(ex);
        }
        return encoded;
    }

    public static synchronized KeyHolder getInstance() {
        if (instance == null) {
            String text = "KeyHolder has not been initialized!";
            Log2.logError(text);
            throw new IllegalStateException(text);
        } else {
            return instance;
        }
    }

    public static synchronized void init() {
        instance = new KeyHolder();
    }

    /**
     * The three parts are joined with no separator: ("a","b","c") gives "TerminalKey:abc".
     */
    public final String buildKey(String name, String endpoint, String path) {
        return String.format("TerminalKey:%s%s%s", name, endpoint, path);
    }

    /** The saved entry (JSON) of the key named by the three parts, or null when none was saved. */
    public final String readKeyData(String name, String endpoint, String path) {
        return KeyDatabase.getInstance().read(buildKey(name, endpoint, path));
    }
}
