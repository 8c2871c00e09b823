/*
 * Per-URI cache of key/value settings read from a content provider and served through parse.
 * getOrCreate keeps one loader per URI in a static map, and each loader registers a content
 * observer on its URI when it is built. loadValues fills cachedValues with double-checked locking.
 * A failed read leaves the cache null, so the next call tries again, and callers get an empty map
 * in the meantime.
 */
package ixrarex.payment;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.ArrayMap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ConfigurationLoader implements StringParser {
    public final List<ConfigurationListener> listeners;
    public final Object lock;
    public final ContentResolver resolver;
    /**
     * Volatile so the unlocked first check in loadValues sees a map that another thread has
     * stored.
     */
    public volatile Map<String, String> cachedValues;
    public final Uri uri;
    public static final Map<Uri, ConfigurationLoader> loaders;
    public static final String[] COLUMNS;

    static {
        loaders = new ArrayMap<>();
        COLUMNS = new String[]{"key", "value"};
    }

    public final Map<String, String> loadValues() {
        Map<String, String> values = this.cachedValues;
        if(values == null) {
            // The second check under the lock stops two threads from both querying the provider.
            synchronized(this.lock) {
                values = this.cachedValues;
                if(values == null) {
                    try {
                        values = ParcelReader.read(new ConfigurationQuery(this));
                    } catch(SecurityException | SQLiteException | IllegalStateException ex) {
                        Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
                        values = null;
                    }

                    this.cachedValues = values;
                }
            }
        }

        if(values != null) {
            return values;
        }

        // Callers never get null: a failed load gives an empty immutable map.
        return Collections.emptyMap();
    }

    public ConfigurationLoader(ContentResolver contentResolver, Uri uri) {
        this.lock = new Object();
        this.listeners = new ArrayList<>();
        this.resolver = contentResolver;
        this.uri = uri;
        // Each loader starts observing its own URI as soon as it is built; false leaves descendant
        // URIs out.
        contentResolver.registerContentObserver(uri, false, new CacheChangeObserver(this));
    }

    public static ConfigurationLoader getOrCreate(ContentResolver contentResolver, Uri uri) {
        // The class-wide lock makes lookup and creation one atomic step, so a URI never gets two
        // cached loaders.
        synchronized(ConfigurationLoader.class) {
            ConfigurationLoader loader = ConfigurationLoader.loaders.get(uri);
            if(loader == null) {
                try {
                    loader = new ConfigurationLoader(contentResolver, uri);
                } catch(SecurityException ex) {
                    return loader;
                }

                try {
                    ConfigurationLoader.loaders.put(uri, loader);
                } catch(SecurityException ex1) {
                }
            }

            return loader;
        }
    }

    @Override
    public final Object parse(String s) {
        // Unknown keys and failed loads both give null.
        return this.loadValues().get(s);
    }

}
