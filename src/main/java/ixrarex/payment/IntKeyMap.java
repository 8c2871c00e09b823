/*
 * Maps int keys to TlvMessage values held in two parallel arrays, of which only the first size
 * slots are live. Lookups binary-search the keys, so those slots must stay sorted in ascending
 * order, and a miss returns the insertion point encoded as a negative number. clone, equals and
 * hashCode walk only the live slots, so spare capacity never changes their results.
 */
package ixrarex.payment;

public final class IntKeyMap implements Cloneable {
    public static final TlvMessage DELETED = new TlvMessage();
    /** The marker of a removed entry, under the name ExtendableMessage reads. */
    public static final TlvMessage EMPTY = DELETED;
    /**
     * Sorted ascending in slots 0 to size-1, and values[i] belongs to keys[i].
     */
    public int[] keys;
    public int size;
    public TlvMessage[] values;

    public IntKeyMap() {
        this(10);
    }

    public IntKeyMap(int initialCapacity) {
        initialCapacity = computeCapacity(initialCapacity);
        this.keys = new int[initialCapacity];
        this.values = new TlvMessage[initialCapacity];
        this.size = 0;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    /** The same search as binarySearch, under the name ExtendableMessage calls. */
    public final int indexOf(int key) {
        return binarySearch(key);
    }

    public final int binarySearch(int key) {
        int lo = 0;
        int hi = this.size - 1;
        // Example with keys {2, 5, 9} and key 6: mid 1 (5) moves lo to 2, mid 2 (9) moves hi to 1,
        // the loop ends, and ~2 = -3 is returned.
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = this.keys[mid];
            if (midVal < key) {
                lo = mid + 1;
            } else if (midVal <= key) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        IntKeyMap clone;
        int size = this.size;
        // For ordinary sizes computeCapacity(size) is at least size, so both copies fit. Values
        // are cloned one by one and null slots stay null.
        clone = new IntKeyMap(size);
        System.arraycopy(this.keys, 0, clone.keys, 0, size);
        for (int i = 0; i < size; i++) {
            if (this.values[i] != null) {
                clone.values[i] = (TlvMessage) this.values[i].clone();
            }
        }
        clone.size = size;
        return clone;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IntKeyMap)) {
            return false;
        }
        IntKeyMap other = (IntKeyMap) object;
        boolean z = true;
        int size = this.size;
        // Keys are compared position by position first, and values only when every key matched, so
        // both maps must hold the same keys in the same order.
        if (size != other.size) {
            return false;
        }
        int i2 = 0;
        while (true) {
            if (i2 >= size) {
                i2 = 1;
                break;
            } else if (this.keys[i2] != other.keys[i2]) {
                i2 = 0;
                break;
            } else {
                i2++;
            }
        }
        if (i2 != 0) {
            int i3 = 0;
            while (true) {
                if (i3 >= size) {
                    i3 = 1;
                    break;
                } else if (!this.values[i3].equals(other.values[i3])) {
                    i3 = 0;
                    break;
                } else {
                    i3++;
                }
            }
            if (i3 == 0) {
                return false;
            }
        }
        if (i2 == 0) {
            return false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int hash = 17;
        for (int i = 0; i < this.size; i++) {
            // Each key and its value are mixed in slot order, which matches the order-sensitive
            // comparison in equals.
            hash = (((hash * 31) + this.keys[i]) * 31) + this.values[i].hashCode();
        }
        return hash;
    }

    public static int computeCapacity(int neededCapacity) {
        // The request is scaled by four, rounded up to the first 2^i - 12, then divided back.
        // Example: 10 becomes 40, the first fit is 64 - 12 = 52, and 52 / 4 = 13, the default
        // capacity, while 0 gives 1.
        neededCapacity <<= 2;
        for (int i = 4; i < 32; i++) {
            int n = (1 << i) - 12;
            if (neededCapacity <= n) {
                neededCapacity = n;
                break;
            }
        }
        return neededCapacity / 4;
    }
}
