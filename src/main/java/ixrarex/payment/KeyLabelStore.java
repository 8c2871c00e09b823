package ixrarex.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * The keys a repository holds: each key id (name then index) with its label.
 */
public class KeyLabelStore {
    private final Map<String, String> labels = new HashMap<>();

    /** Records the key under its id; a key stored again takes the new label. */
    public synchronized void put(String keyId, String label) {
        labels.put(keyId, label);
    }

    /** Whether the key of this id is held with exactly this label (a null label matches null). */
    public synchronized boolean contains(String keyId, String label) {
        if (!labels.containsKey(keyId)) {
            return false;
        }
        String stored = labels.get(keyId);
        return stored == null ? label == null : stored.equals(label);
    }
}
