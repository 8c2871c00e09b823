package ixrarex.payment;

/**
 * A key as a record names it: the key's name, its index (null when the key has none) and its
 * label. Its id is the name followed by the index (KeyRecordPredicate).
 */
public class KeyRecord {
    public final String keyName;
    public final String keyIndex;
    public final String label;

    public KeyRecord(String keyName, String keyIndex, String label) {
        this.keyName = keyName;
        this.keyIndex = keyIndex;
        this.label = label;
    }
}
