package ixrarex.payment;

import io.paperdb.Book;

/**
 * A key-value database (a Paper book) that stored objects are read from and written to by key.
 */
public class KeyValueStorage {
    public final Book database;

    public KeyValueStorage(Book database) {
        this.database = database;
    }

    /** The object stored under key, or null when there is none. */
    public Object read(String key) {
        return database.read(key);
    }

    public void write(String key, Object value) {
        database.write(key, value);
    }
}
