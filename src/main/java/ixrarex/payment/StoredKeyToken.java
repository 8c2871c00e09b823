package ixrarex.payment;

import com.google.gson.reflect.TypeToken;

/**
 * The type a saved terminal key entry is read back as (KeyHolder.readKeyData).
 */
public class StoredKeyToken extends TypeToken<KeyEntry> {
}
