package ixrarex.payment;

/**
 * Access to the currencies the terminal settings list: lock guards a read or an update of the
 * cache as a whole, and the cache (a SessionHolder) keeps the list and the chosen currency.
 */
public class CurrencyDao {
    public final Object lock = new Object();
    public final Storage storage;

    public CurrencyDao(SessionHolder currencyCache) {
        this.storage = new Storage(currencyCache);
    }

    public static final class Storage {
        public final SessionHolder currencyCache;

        public Storage(SessionHolder currencyCache) {
            this.currencyCache = currencyCache;
        }
    }
}
