package ixrarex.payment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the flags of one package, all read from that package's flag provider (a content URI of
 * key/value rows). The rows are read once, the first time a flag of this builder is read.
 */
public final class FlagBuilder {

    public static final String PROVIDER_AUTHORITY = "com.google.android.gms.phenotype";

    public final Uri uri;
    public Map<String, String> values;

    public FlagBuilder(Uri uri) {
        this.uri = uri;
    }

    /** The flag provider's URI for a package's flags. */
    public static Uri contentUri(String packageName) {
        return Uri.parse("content://" + PROVIDER_AUTHORITY + "/" + Uri.encode(packageName));
    }

    public Flag<Boolean> booleanFlag(String name, boolean defaultValue) {
        return new Flag<>(this, name, defaultValue);
    }

    public Flag<Long> longFlag(String name, long defaultValue) {
        return new Flag<>(this, name, defaultValue);
    }

    /**
     * The value stored under the flag's name, or null. Without a running application, a provider
     * or the permission to read it, no value is stored.
     */
    public synchronized String read(String name) {
        if (values == null) {
            values = load();
        }
        return values.get(name);
    }

    public Map<String, String> load() {
        Map<String, String> loaded = new HashMap<>();
        Context context = AppContextHolder.application;
        if (context == null) {
            return loaded;
        }
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"key", "value"}, null, null, null);
        } catch (SecurityException | IllegalArgumentException e) {
            return loaded;
        }
        if (cursor == null) {
            return loaded;
        }
        try {
            while (cursor.moveToNext()) {
                loaded.put(cursor.getString(0), cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return loaded;
    }
}
