/*
 * Maps int keys to objects through two parallel arrays kept sorted by key, so lookups are binary
 * searches over the first size slots. remove only marks a slot DELETED and sets garbage; gc later
 * compacts the live entries, and size, keyAt and valueAt run it first so their indices count live
 * entries only. put reuses a DELETED slot at the insertion point, compacts before growing, and
 * otherwise shifts later entries right.
 */
package ixrarex.payment;

public class SparseArrayCompat<E> implements Cloneable {
    /**
     * Sentinel compared by identity to mark a removed slot; lookups treat such a slot as absent.
     */
    public static final Object DELETED = new Object();
    /**
     * True while DELETED slots may remain below size.
     */
    public boolean garbage = false;

    public int[] keys;
    public Object[] values;
    public int size;

    public SparseArrayCompat() {
        this(10);
    }

    public SparseArrayCompat(int initialCapacity) {
        if (initialCapacity != 0) {
            // A non-zero request is passed through ArrayUtils2.idealCapacity; zero uses the shared
            // empty arrays, which the first put grows.
            initialCapacity = ArrayUtils2.idealCapacity(initialCapacity);
            keys = new int[initialCapacity];
            values = new Object[initialCapacity];
        } else {
            keys = ArrayUtils2.EMPTY_INTS;
            values = ArrayUtils2.EMPTY_OBJECTS;
        }
        size = 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SparseArrayCompat<E> clone() {
        try {
            SparseArrayCompat<E> clone = (SparseArrayCompat<E>) super.clone();
            // The arrays are copied so edits to the clone do not touch this map, though the stored
            // values themselves are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

    public E get(int key) {
        return getOrDefault(key, null);
    }

    public E getOrDefault(int key, E valueIfKeyNotFound) {
        int i = ArrayUtils2.binarySearch(keys, size, key);

        // Deleted slots keep their key, so the search can land on one; it then counts as missing.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }

    public void remove(int key) {
        int i = ArrayUtils2.binarySearch(keys, size, key);
        if (i >= 0) {
            // Removing an absent or already deleted key changes nothing and leaves garbage as it
            // was.
            if (values[i] != DELETED) {
                values[i] = DELETED;
                garbage = true;
            }
        }
    }

    public final void gc() {
        int n = size;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                // Example: keys [1,3,4] with values [a,DELETED,c] compact so the first two keys
                // are [1,4], values [a,c], size 2; the vacated value slot is nulled to drop its
                // reference.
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

    public void put(int key, E value) {
        int i = ArrayUtils2.binarySearch(keys, size, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            // A negative search result is the complement of the insertion point, e.g. keys [2,5,9]
            // and key 7 give i = 2.
            i = ~i;

            // Reusing a deleted slot at the insertion point keeps keys sorted: if key 9 was
            // removed, 7 takes its slot and [2,5,7] stays ordered.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compacting may free room and avoid growing; the search is repeated because entries
            // moved.
            if (garbage && size >= keys.length) {
                gc();
                i = ~ArrayUtils2.binarySearch(keys, size, key);
            }

            if (size >= keys.length) {
                int n = ArrayUtils2.idealCapacity(size + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Entries from i on shift one place right; in the example [2,5,9] becomes [2,5,7,9]
            // and size becomes 4.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    public int size() {
        if (garbage) {
            gc();
        }

        return size;
    }

    public int keyAt(int index) {
        if (garbage) {
            gc();
        }

        return keys[index];
    }

    public E valueAt(int index) {
        if (garbage) {
            gc();
        }

        return (E) values[index];
    }

    // Appends at the end; falls back to put() when the key is not greater than the last one
    public void insert(int key, E value) {
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value);
            return;
        }

        if (garbage && size >= keys.length) {
            gc();
        }

        // The append position is read after any compaction, so it points just past the live
        // entries.
        int pos = size;
        if (pos >= keys.length) {
            int n = ArrayUtils2.idealCapacity(pos + 1);

            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }

        keys[pos] = key;
        values[pos] = value;
        size = pos + 1;
    }

    public String toString() {
        // size() compacts first, so the loop below sees live entries only.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');

        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }

            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);

            // A map holding itself prints "(this Map)" instead of recursing forever.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }

        buffer.append('}');
        return buffer.toString();
    }
}
