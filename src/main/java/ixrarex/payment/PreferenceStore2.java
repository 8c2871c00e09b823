/*
 * Stores settings in SharedPreferences in one of two modes. Unencrypted, get reads typed values
 * directly by key. Encrypted, the key is stored as hex of its ciphertext and the value is
 * hex-decoded, decrypted and converted by ByteConverter. Writes return a PreferenceEditor, and
 * SavePasswordTask commits one with apply().
 */
package ixrarex.payment;

import android.content.SharedPreferences;

public class PreferenceStore2 implements AppConfig2 {

    public final TypeAdapterRegistry typeAdapter = new TypeAdapterRegistry();

    public final ByteConverter decoder = new ByteConverter();

    public final CryptoProvider cipher;

    public final SharedPreferences prefs;

    public final boolean encrypted;

    public PreferenceStore2(final CryptoProvider cipher,
                            final SharedPreferences prefs,
                            final boolean encrypted) {
        this.cipher = cipher;
        this.prefs = prefs;
        this.encrypted = encrypted;
    }

    @Override
    public <T> Callback edit(final T value,
                                     final String key,
                                     final Class<T> updateValue) {
        final PreferenceEditor writer = new PreferenceEditor(this);

        writer.put(value, key, updateValue);
        return writer;
    }

    /** edit as ResponseHandler2 calls it when it stores the device id. */
    public <T> Callback put(T value, String key, Class<T> type) {
        return edit(value, key, type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(final String key, T defaultValue, final Class<T> tClass) {
        // With the key absent the default comes back untouched, even for a type other than String,
        // Boolean, Integer, Float or Long. Such a type throws only when the key exists.
        if (!encrypted) {
            if (prefs.contains(key)) {
                if (tClass.equals(String.class)) {
                    defaultValue = (T) prefs.getString(key, null);
                } else if (tClass.equals(Boolean.class)) {
                    defaultValue = (T) Boolean.valueOf(prefs.getBoolean(key, false));
                } else if (tClass.equals(Integer.class)) {
                    defaultValue = (T) Integer.valueOf(prefs.getInt(key, Integer.MIN_VALUE));
                } else if (tClass.equals(Float.class)) {
                    defaultValue = (T) Float.valueOf(prefs.getFloat(key, Float.MIN_VALUE));
                } else {
                    if (!tClass.equals(Long.class)) {
                        throw new IllegalArgumentException("Unexpected type");
                    }
                    defaultValue = (T) Long.valueOf(prefs.getLong(key, Long.MIN_VALUE));
                }
            }
            return defaultValue;
        }

        T result = defaultValue;

        try {
            // The lookup key is the hex form of the encrypted key bytes, so reads find earlier
            // writes only if the same key encrypts to the same bytes each time.
            final String string = prefs.getString(HexUtils2.bytesToHexAscii(cipher.encrypt(HexUtils2.toBytesOrNull(key))), null);

            if (string != null) {
                // Stored values are hex encoded
                byte[] bytes = null;
                // Each pair of hex digits makes one byte, so "0aFF" gives 0x0A and 0xFF. An odd
                // trailing digit is dropped, and an empty string leaves bytes null for decrypt.
                if (!string.isEmpty()) {
                    final int l = string.length();
                    bytes = new byte[l / 2];
                    for (int i = 0; i < l - 1; i += 2) {
                        bytes[i / 2] = (byte) ((Character.digit(string.charAt(i), 16) << 4)
                                               + Character.digit(string.charAt(i + 1), 16));
                    }
                }
                result = decoder.fromBytes(cipher.decrypt(bytes), tClass);
            }

        } catch (CryptoProvider.CryptoException e) {
            // Crypto failures surface as IllegalStateException instead of falling back to the
            // default.
            throw new IllegalStateException(e);
        }

        return result;
    }

}
