package ixrarex.payment;

import io.paperdb.Book;

import java.io.IOException;
import java.util.List;

/**
 * The CA public keys of the contactless kernel: kept in the database under "PublicKeyDB_SoftPos"
 * and cached here. A database failure is reported as an IOException.
 */
public class PublicKeyStorage {
    public static final String KEY = "PublicKeyDB_SoftPos";

    public final Book database;
    public PublicKeyDb cache = new PublicKeyDb();

    public PublicKeyStorage(Book database) {
        this.database = database;
    }

    public synchronized void save(List<PublicKeyInfo> keys) throws IOException {
        PublicKeyDb db = new PublicKeyDb(keys);
        try {
            database.write(KEY, db);
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
        cache = db;
    }

    public synchronized void clear() throws IOException {
        try {
            database.delete(KEY);
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
        cache = new PublicKeyDb();
    }
}
