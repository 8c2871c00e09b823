package ixrarex.payment;

/**
 * Map from long keys to values, kept as parallel arrays sorted by key so lookups can use binary
 * search. Removed slots hold DELETED until gc() compacts them.
 */
public class LongSparseMap<E> implements Cloneable {
    /**
     * Tombstone marker compared by identity, so it can never equal a stored value.
     */
    public static final Object DELETED = new Object();
    public boolean garbage = false;

    public long[] keys;
    public Object[] values;
    public int size;

    /**
     * Creates a new map containing no mappings.
     */
    public LongSparseMap() {
        int initialCapacity = ContainerHelpers.idealLongArraySize(10);
        keys = new long[initialCapacity];
        values = new Object[initialCapacity];
        size = 0;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public E get(long key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    public E get(long key, E valueIfKeyNotFound) {
        int i = ContainerHelpers.binarySearch(keys, size, key);

        // A tombstoned slot counts as absent, so the default is returned for it.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }

    /**
     * Moves live entries to the front and keeps their key order. Example: keys [1,2,3] with values
     * [a, DELETED, c] become keys [1,3] with size 2, and the old slot is nulled so its value can
     * be collected.
     */
    public final void gc() {
        int n = size;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        garbage = false;
        size = o;
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(long key, E value) {
        int i = ContainerHelpers.binarySearch(keys, size, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            // Insertion point. Example: with keys [3,7], putting 5 gives i = 1, and 7 shifts to
            // index 2.
            i = ~i;

            // Reusing a tombstone at the insertion point keeps the order without shifting or
            // growing.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compacts only when the arrays are full, and gc may move entries, so the insertion
            // point is searched again.
            if (garbage && size >= keys.length) {
                gc();

                // Search again because indices may have changed.
                i = ~ContainerHelpers.binarySearch(keys, size, key);
            }

            if (size >= keys.length) {
                int n = ContainerHelpers.idealLongArraySize(size + 1);

                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shifts the tail right by one to open slot i.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Returns the number of key-value mappings that this map
     * currently stores.
     */
    public int count() {
        if (garbage) {
            gc();
        }

        return size;
    }

    /**
     * Given an index in the range <code>0...count()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * map stores.
     * <p>The values corresponding to indices in ascending order are guaranteed
     * to be associated with keys in ascending order, e.g., <code>valueAt(0)</code> will return the
     * value associated with the smallest key and <code>valueAt(count()-1)</code> will return the value
     * associated with the largest key.</p>
     */
    public E valueAt(int index) {
        // Indices refer to compacted positions, so tombstones must be dropped first.
        if (garbage) {
            gc();
        }

        return (E) values[index];
    }

    /**
     * Removes all key-value mappings from this map.
     */
    public void clear() {
        // Nulls the values so they can be collected; stale keys stay but lie beyond size.
        int n = size;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        size = 0;
        garbage = false;
    }

    /**
     * Returns a string representation of this map.
     */
    @Override
    public String toString() {
        if (count() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            if (garbage) {
                gc();
            }
            buffer.append(keys[i]);
            buffer.append('=');
            Object value = valueAt(i);
            // A map that contains itself prints a marker instead of recursing.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    @Override
    public LongSparseMap<E> clone() {
        try {
            // The arrays are copied, so the clone's layout is independent, but the stored values
            // are shared.
            LongSparseMap<E> clone = (LongSparseMap<E>) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

}
