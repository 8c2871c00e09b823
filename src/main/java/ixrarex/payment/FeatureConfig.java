package ixrarex.payment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The currencies the terminal configuration lists, looked up by their numeric code (as the
 * operation settings carry it, e.g. "643"). An unknown or missing code gives an entry without a
 * currency, so callers fall back to their defaults.
 */
public class FeatureConfig {

    /** One currency of the configuration. */
    public static class Entry {
        public final CurrencyInfo currency;

        public Entry(CurrencyInfo currency) {
            this.currency = currency;
        }
    }

    private final Map<String, Entry> entries = new HashMap<>();

    /** The first currency listed under a code wins. */
    public FeatureConfig(List<CurrencyInfo> currencies) {
        if (currencies != null) {
            for (CurrencyInfo currency : currencies) {
                if (currency == null || currency.code == null) continue;
                String key = String.valueOf(currency.code);
                if (!entries.containsKey(key)) entries.put(key, new Entry(currency));
            }
        }
    }

    public Entry get(String currencyCode) {
        Entry entry = currencyCode == null ? null : entries.get(currencyCode);
        return entry != null ? entry : new Entry(null);
    }
}
