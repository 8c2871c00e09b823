/*
 * Node of a singly linked hash chain. It holds a type, a tag, a counter, a timestamp and three
 * string keys, plus a hash that update computes ahead of time. The copy constructor copies every
 * field except type, which it takes from its argument, and next, which stays null so the copy is
 * linked into no chain.
 */
package ixrarex.payment;

/** entry for hash chain list */
public final class HashChainEntry {
    public HashChainEntry next;

    public int type;

    public int tag;

    public int counter;

    public long timestamp;

    public String key1;

    public String key2;

    public String key3;

    /** pre-calculated hash value of above fields for fast lookup */
    public int hash;

    public HashChainEntry() {}

    public HashChainEntry(int type, HashChainEntry dupFrom) {
        this.type = type;
        this.tag = dupFrom.tag;
        this.counter = dupFrom.counter;
        this.timestamp = dupFrom.timestamp;
        this.key1 = dupFrom.key1;
        this.key2 = dupFrom.key2;
        this.key3 = dupFrom.key3;
        this.hash = dupFrom.hash;
    }

    public HashChainEntry(int type) {
        this.type = type;
    }

    public void update(int tag, String key1, String key2, String key3) {
        this.tag = tag;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;

        // Tags 1, 7, 8, 16 and 30 hash key1 alone, tag 12 multiplies key1 by key2, and any other
        // tag multiplies all three keys, so the keys a tag uses must be non-null. Masking with
        // 0x7FFFFFFF keeps the result non-negative: key1 "a" (hashCode 97) with tag 1 gives 98.
        switch (tag) {
            case 1:
                this.hash = (key1.hashCode() + tag) & 0x7FFFFFFF;
                break;
            case 12:
                this.hash = (key1.hashCode() * key2.hashCode() + tag) & 0x7FFFFFFF;
                break;
            case 16:
            case 30:
                this.hash = (key1.hashCode() + tag) & 0x7FFFFFFF;
                break;
            case 7:
                // Tag 7 also resets the counter to 0.
                this.counter = 0;
                this.hash = (key1.hashCode() + tag) & 0x7FFFFFFF;
                break;
            case 8:
                this.hash = (key1.hashCode() + tag) & 0x7FFFFFFF;
                break;
            default:
                // pre-calculate hash value to speed up further lookup
                int valuehash = key1.hashCode();
                valuehash = valuehash * key2.hashCode();
                valuehash = valuehash * key3.hashCode();
                this.hash = (valuehash + tag) & 0x7FFFFFFF;
                break;
        }
    }
}
