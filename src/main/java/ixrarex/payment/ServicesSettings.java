package ixrarex.payment;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide cache of the Google services settings that ProviderLookupTask reads. Callers hold
 * the class lock while they use it. A change reported by the settings provider invalidates the
 * cache; the next lookup then starts a new cache with a new version token, so that a value read
 * under an old token is not stored.
 */
public final class ServicesSettings {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Uri PREFIX_URI = Uri.parse("content://com.google.android.gsf.gservices/prefix");

    /** Key prefixes whose keys are loaded all at once; none by default. */
    public static String[] preloadPrefixes = new String[0];

    public static HashMap<String, String> cache;
    public static Object versionToken;
    public static boolean preloaded;
    public static final AtomicBoolean invalidated = new AtomicBoolean();

    public ServicesSettings() {
    }

    public static void ensureCacheInitialized(ContentResolver contentResolver) {
        if (cache == null) {
            invalidated.set(false);
            cache = new HashMap<>();
            versionToken = new Object();
            preloaded = false;
            contentResolver.registerContentObserver(CONTENT_URI, true, new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange) {
                    invalidated.set(true);
                }
            });
        } else if (invalidated.getAndSet(false)) {
            cache.clear();
            versionToken = new Object();
            preloaded = false;
        }
    }

    /** Stores a value read outside the lock, unless the cache was renewed in the meantime. */
    public static void putCache(Object token, String key, String value) {
        synchronized (ServicesSettings.class) {
            if (token == versionToken) {
                cache.put(key, value);
            }
        }
    }
}
