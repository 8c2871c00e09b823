package ixrarex.payment;

import io.paperdb.Book;
import io.paperdb.Paper;

/**
 * The app's local object database: the default Paper book.
 */
public final class LocalStore {

    private LocalStore() {
    }

    public static Book book() {
        return Paper.book();
    }
}
