/*
 * Caches one SharedPreferences string per key. The first getValue reads the store once and later
 * reads return the cached copy. setValue writes through only when the value differs from the
 * cached one.
 */
package ixrarex.payment;

import android.content.SharedPreferences;

/** Wrapper around a preference value to reduce calls to SharedPreferences. */
public final class CachedPreference {
  public final PreferenceStore storage;
  public final String key;

  public boolean loaded;
  public String cachedValue;

  public CachedPreference(PreferenceStore storage, String key) {
    this.storage = storage;
    ParcelUtils.checkNotEmpty(key);
    this.key = key;
  }

  /**
   * The loaded flag separates "never read" from "read as null", so a missing key is cached as null
   * and never re-read.
   */
  public final String getValue() {
    if (!this.loaded) {
      this.loaded = true;
      this.cachedValue = this.storage.getPreferences().getString(this.key, null);
    }

    return this.cachedValue;
  }

  public final void setValue(String newValue) {
    // Calling getValue here loads the cache first, so the new value is compared with the stored
    // one and equal values skip the write.
    if (ParamChecks.areEqual(newValue, getValue())) {
      return;
    }
    SharedPreferences.Editor storage = this.storage.getPreferences().edit();
    storage.putString(this.key, newValue);
    // apply commits to memory at once and writes to disk in the background, and the cache is
    // updated right after.
    storage.apply();

    this.cachedValue = newValue;
  }
}
