/*
 * Writes typed values into shared preferences through a single editor opened at construction. For
 * unencrypted stores, each value goes under its key through the matching primitive setter, and a
 * null value removes the key. For encrypted stores, both the serialized value and the key are
 * encrypted and stored as hex text. Each put returns this object so calls can chain; no commit or
 * apply happens here.
 */
package ixrarex.payment;

import android.content.SharedPreferences;

import java.util.Objects;

public class PreferenceEditor implements AppConfig2.Callback {

	public final SharedPreferences.Editor	editor;
	public final PreferenceStore2		 store;

	public PreferenceEditor(PreferenceStore2 store) {
		this.store	= store;
		// Because the editor is created once, every put through this object adds to the same
		// pending edit.
		this.editor = store.prefs.edit();

	}

	@Override
	public <T> AppConfig2.Callback put(T value, String key, Class<T> clazz) {
		if (!store.encrypted) {
			// Even on the plain path, a missing type adapter throws NullPointerException.
			Objects.requireNonNull(store.typeAdapter);
			if (value == null) {
				editor.remove(key);
			} else if (clazz.equals(String.class)) {
				editor.putString(key, (String) value);
			} else if (clazz.equals(Boolean.class)) {
				editor.putBoolean(key, (Boolean) value);
			} else if (clazz.equals(Integer.class)) {
				editor.putInt(key, (Integer) value);
			} else if (clazz.equals(Float.class)) {
				editor.putFloat(key, (Float) value);
			} else {
				// Any class other than String, Boolean, Integer, Float or Long is rejected.
				if (!clazz.equals(Long.class)) {
					throw new IllegalArgumentException("Unexpected type");
				}
				editor.putLong(key, (Long) value);
			}
			return this;
		}
		try {
			byte[] encrypted = store.cipher.encrypt(store.decoder.toBytes(value, clazz));
			byte[] ekey		 = store.cipher.encrypt(HexUtils2.toBytesOrNull(key));
			editor.putString(HexUtils2.bytesToHexAscii(ekey), HexUtils2.bytesToHexAscii(encrypted));
			return this;
		} catch (CryptoProvider.CryptoException e) {
			// Crypto failures reach callers as an unchecked IllegalStateException that wraps the
			// cause.
			throw new IllegalStateException(e);
		}
	}

}
