/*
 * Keeps ActionBase entries by string key; clearAll calls onRelease on each entry before emptying
 * the map.
 */
package ixrarex.payment;

import java.util.HashMap;

public class ResourceRegistry {

    public final HashMap<String, ActionBase> entries;

    public ResourceRegistry() {
        entries = new HashMap<>();
    }

    public final void clearAll() {
        for (final ActionBase entry : entries.values()) {
            entry.onRelease();
        }

        entries.clear();
    }
}
