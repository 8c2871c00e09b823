/*
 * Caches a list of application ids in memory and stores it under one fixed key of the key-value
 * storage. getApplicationIds reads storage only while the cached list is null. saveApplicationIds
 * replaces the cached list and writes the whole holder. clear deletes the stored entry through
 * LocalStore and nulls the cached list, so the next read loads again.
 */
package ixrarex.payment;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class ApplicationIdStore {
    private static final String APPLICATION_ID_DB = "ApplicationIdDB_SoftPos";
    public final KeyValueStorage storage;

    public ItemList4 cache;

    public ApplicationIdStore(KeyValueStorage storage) {
        this.storage = storage;
        this.cache = new ItemList4();
    }

    public void clear() throws IOException {
        try {
            Objects.requireNonNull(this.storage.database);
            LocalStore.book().delete(APPLICATION_ID_DB);
            cache.items = null;
        } catch (Exception ex) {
            Log2.critical(ex);
            throw new IOException("Database error", ex);
        }
    }

    public List<ApplicationId> getApplicationIds() {
        Log2.debug("getApplicationIDList");
        if (cache.items == null) {
            Log2.debug("loadApplicationIdDB");
            try {
                // If the read fails or returns null, the empty holder stays, so the method returns
                // null and tries the load again on the next call.
                final ItemList4 db = (ItemList4) storage.read(APPLICATION_ID_DB);
                if (db != null) {
                    cache = db;
                }
            } catch (Exception e) {
                Log2.error(e);
            }
        }
        return cache.items;
    }

    public void saveApplicationIds(final List<ApplicationId> applicationIds) throws IOException {
        Log2.debug("saveApplicationIdDB");
        // The cache is set before the write, so it keeps the new list even when the write throws.
        cache.items = applicationIds;
        try {
            Log2.debug("Try saveApplicationIdDB");
            this.storage.write(APPLICATION_ID_DB, cache);
        } catch (Exception e) {
            Log2.error(e);
            throw new IOException("Database error", e);
        }
    }
}
