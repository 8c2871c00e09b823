/*
 * Reads one string setting by key through a content provider, backed by the process-wide cache in
 * ServicesSettings. Under a lock on ServicesSettings.class, it answers from the cache. For keys
 * under a preload prefix, it bulk-loads every prefixed value into the cache. Other keys are
 * queried one by one after the lock is released and stored with the version token captured under
 * it. The result is null when the setting is absent.
 */
package ixrarex.payment;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.TreeMap;

public final class ProviderLookupTask implements Provider5 {
    public final ServicesSettingsReader provider;
    public final String key;

    public ProviderLookupTask(ServicesSettingsReader reader, String key) {
        this.provider = reader;
        this.key = key;
    }

    @Override
    public final Object get() {
        ContentResolver contentResolver = this.provider.context.getContentResolver();
        String key = this.key;
        String result = null;
        Object versionToken;
        // This lock guards the cache, the preloaded flag and the version token together.
        synchronized (ServicesSettings.class) {
            ServicesSettings.ensureCacheInitialized(contentResolver);
            versionToken = ServicesSettings.versionToken;
            // A cached null marks a key already known to be absent, and it is returned without a
            // query.
            if (ServicesSettings.cache.containsKey(key)) {
                String cached = ServicesSettings.cache.get(key);
                if (cached != null) {
                    result = cached;
                }
                return result;
            }
            String[] prefixes = ServicesSettings.preloadPrefixes;
            int length = prefixes.length;
            int i = 0;
            while (i < length) {
                if (key.startsWith(prefixes[i])) {
                    // keys under a preloaded prefix are only answered from the bulk-loaded cache
                    if (ServicesSettings.preloaded && !ServicesSettings.cache.isEmpty()) {
                        return result;
                    }
                    // The prefixes are sent as selection arguments. Each returned row holds the
                    // key in column 0 and the value in column 1.
                    Cursor cursor = contentResolver.query(ServicesSettings.PREFIX_URI, null, null, ServicesSettings.preloadPrefixes, null);
                    TreeMap<String, String> values = new TreeMap<>();
                    if (cursor != null) {
                        try {
                            while (cursor.moveToNext()) {
                                values.put(cursor.getString(0), cursor.getString(1));
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    ServicesSettings.cache.putAll(values);
                    // Set even when the cursor was null and nothing was loaded.
                    ServicesSettings.preloaded = true;
                    if (ServicesSettings.cache.containsKey(key)) {
                        String loaded = ServicesSettings.cache.get(key);
                        if (loaded != null) {
                            result = loaded;
                        }
                    }
                    return result;
                }
                i++;
            }
        }
        // This query runs outside the lock, so concurrent callers may query the same key at once.
        Cursor query = contentResolver.query(ServicesSettings.CONTENT_URI, null, null, new String[]{key}, null);
        if (query == null) {
            return result;
        }
        try {
            if (query.moveToFirst()) {
                String string = query.getString(1);
                if (string != null && string.equals(null)) {
                    string = null;
                }
                // Stored with the token read under the lock, not the current one.
                ServicesSettings.putCache(versionToken, key, string);
                if (string != null) {
                    result = string;
                }
            } else {
                // No row caches null, so later lookups of this key skip the provider.
                ServicesSettings.putCache(versionToken, key, null);
            }
        } finally {
            query.close();
        }
        return result;
    }
}
