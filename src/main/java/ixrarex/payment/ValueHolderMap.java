package ixrarex.payment;

import java.util.Map;

/**
 * The named values a card read fills in for the kernel, by name; a transaction starts each load
 * with an empty one.
 */
public class ValueHolderMap {
    public final Map<String, ValueHolder> holders;

    public ValueHolderMap(Map<String, ValueHolder> holders) {
        this.holders = holders;
    }

    public ValueHolder get(String name) {
        return holders.get(name);
    }

    public void put(String name, ValueHolder holder) {
        holders.put(name, holder);
    }
}
