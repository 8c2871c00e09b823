package ixrarex.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * The keys a repository holds: each key id (name then index) with its label. Nothing in the tree
 * fills it (the first commit names no writer; see KeyRepository), so it holds no key.
 */
public class KeyLabelStore {
    private final Map<String, String> labels = new HashMap<>();

    /** Whether the key of this id is held with exactly this label (a null label matches null). */
    public synchronized boolean contains(String keyId, String label) {
        if (!labels.containsKey(keyId)) {
            return false;
        }
        String stored = labels.get(keyId);
        return stored == null ? label == null : stored.equals(label);
    }
}
