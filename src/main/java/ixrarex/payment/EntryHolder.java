package ixrarex.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds converted config entries by key. A new holder starts with an empty map.
 */
public class EntryHolder {
    public Map entries;

    public EntryHolder() {
        this(new HashMap());
    }

    public EntryHolder(Map entries) {
        this.entries = entries;
    }
}
