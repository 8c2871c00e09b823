/*
 * Queries the loader's resolver and URI with the loader's columns. Each row's first column becomes
 * a key and its second column the value in a HashMap.
 */
package ixrarex.payment;

import android.database.Cursor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads all key/value rows of a loader's content provider. An unavailable provider gives an
 * empty map.
 */
public final class ConfigurationQuery implements java.util.concurrent.Callable<Map<String, String>> {
    public final ConfigurationLoader loader;

    public ConfigurationQuery(ConfigurationLoader loader) {
        this.loader = loader;
    }

    @Override
    public Map<String, String> call() {
        Cursor cursor = loader.resolver.query(loader.uri, ConfigurationLoader.COLUMNS, null, null, null);
        if (cursor == null) {
            // With no cursor there is nothing to close, so this return sits outside the try.
            return Collections.emptyMap();
        }
        try {
            Map<String, String> values = new HashMap<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A repeated key keeps the value from the last row.
                values.put(cursor.getString(0), cursor.getString(1));
            }
            return values;
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            cursor.close();
        }
    }
}
