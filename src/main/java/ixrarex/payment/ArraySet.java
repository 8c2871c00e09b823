/*
 * A Set stored as two parallel arrays: hashes kept sorted ascending and values at the same
 * indices, so a lookup binary-searches the hashes and then scans the run of equal hashes for an
 * equal element. Inserts and removals shift both arrays with System.arraycopy. Capacity grows 4,
 * 8, then by half again, and shrinks on removal once an array longer than 8 is under a third full.
 * Arrays of length 4 and 8 are pooled in static lists of up to 10 each under the class lock;
 * recycle fills the pools and allocate drains them. Instance state itself has no locking.
 */
package ixrarex.payment;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet<E> implements Collection<E>, Set<E> {
    // Pools of recycled backing arrays of length 4 and 8: slot 0 links to the next pooled array, slot 1 holds its hash array
    public static Object[] cacheSize4;
    /**
     * Counts of arrays in each pool; recycle stops adding once a count reaches 10, and allocate
     * decrements it on each reuse.
     */
    public static int cacheCount4;
    public static Object[] cacheSize8;
    public static int cacheCount8;
    /**
     * Shared zero-length arrays that every empty set points at, so an empty set holds no storage
     * of its own; removeAt and clear fall back to them.
     */
    public static final int[] EMPTY_HASHES = new int[0];
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Iteration view, created on the first iterator call and then reused.
     */
    public MapCollections<E, E> mapView;
    /**
     * Only the first size slots are in use; they stay sorted ascending, with null stored under
     * hash 0.
     */
    public int[] hashes = EMPTY_HASHES;
    public Object[] values = EMPTY_ARRAY;
    public int size = 0;
    public int size() {
        return this.size;
    }
    public boolean isEmpty() {
        return this.size <= 0;
    }
    @Override
    public Iterator<E> iterator() {
        if (this.mapView == null) {
            this.mapView = new ArraySetCollections(this);
        }
        MapCollections<E, E> mapView = this.mapView;
        if (mapView.keySetView == null) {
            mapView.keySetView = mapView.new KeySetView();
        }
        return mapView.keySetView.iterator();
    }
    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Reserves about 14 characters per element; the builder grows if that is too little.
        StringBuilder builder = new StringBuilder(this.size * 14);
        builder.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object value = this.values[i];
            // A set that contains itself prints a placeholder instead of recursing into its own
            // toString.
            if (value != this) {
                builder.append(value);
            } else {
                builder.append("(this Set)");
            }
        }
        return builder.append('}').toString();
    }
    @Override
    public Object[] toArray() {
        Object[] values = new Object[this.size];
        System.arraycopy(this.values, 0, values, 0, this.size);
        return values;
    }
    @Override
    public <T> T[] toArray(T[] array) {
        // A too-short array is replaced by a new one of the same component type and exactly size
        // long.
        if (array.length < this.size) {
            array = (T[]) ((Object[]) Array.newInstance(array.getClass().getComponentType(), this.size));
        }
        System.arraycopy(this.values, 0, array, 0, this.size);
        // A longer array gets null just after the last element, and slots past that are left as
        // they were; size 2 into length 5 writes index 2 only.
        if (array.length > this.size) {
            array[this.size] = null;
        }
        return array;
    }
    @Override
    public boolean containsAll(Collection<?> collection) {
        for (Object value : collection) {
            if (!contains(value)) {
                return false;
            }
        }
        return true;
    }
    @Override
    public boolean addAll(Collection<? extends E> collection) {
        // Grows capacity once to the sum of both sizes before the add loop, so the adds need no
        // reallocation; 3 held plus 5 offered gives room for 8 even if some are duplicates.
        int newSize = this.size + collection.size();
        if (this.hashes.length < newSize) {
            int[] oldHashes = this.hashes;
            Object[] oldValues = this.values;
            allocate(newSize);
            if (this.size > 0) {
                System.arraycopy(oldHashes, 0, this.hashes, 0, this.size);
                System.arraycopy(oldValues, 0, this.values, 0, this.size);
            }
            recycle(oldHashes, oldValues, this.size);
        }
        boolean z = false;
        for (E value : collection) {
            // True if at least one element was inserted; duplicates leave the result unchanged.
            z |= add(value);
        }
        return z;
    }
    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean z = false;
        // Walks backwards so the left shift inside removeAt never moves an unvisited element into
        // an index already checked.
        for (int i = this.size - 1; i >= 0; i--) {
            if (!collection.contains(this.values[i])) {
                removeAt(i);
                z = true;
            }
        }
        return z;
    }
    @Override
    public boolean remove(Object obj) {
        int index = indexOf(obj);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }
    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean z = false;
        for (Object obj : collection) {
            z |= remove(obj);
        }
        return z;
    }
    /**
     * Removes and returns the element at i, which must lie within 0 to size-1, keeping both arrays
     * sorted and compact.
     */
    public E removeAt(int i) {
        Object source = this.values[i];
        // Removing the only element hands both arrays to the pool and reverts to the shared empty
        // arrays.
        if (this.size <= 1) {
            recycle(this.hashes, this.values, this.size);
            this.hashes = EMPTY_HASHES;
            this.values = EMPTY_ARRAY;
            this.size = 0;
        } else if (this.hashes.length <= 8 || this.size >= this.hashes.length / 3) {
            this.size--;
            if (i < this.size) {
                System.arraycopy(this.hashes, i + 1, this.hashes, i, this.size - i);
                System.arraycopy(this.values, i + 1, this.values, i, this.size - i);
            }
            // Clears the vacated last slot so the array no longer references the removed element.
            this.values[this.size] = null;
        } else {
            // Shrink the backing arrays when they are mostly empty
            int[] oldHashes = this.hashes;
            Object[] oldValues = this.values;
            // New capacity is size plus half when size is above 8, else 8; length 30 holding 9
            // gives 13, then 8 elements after the decrement.
            allocate(this.size > 8 ? this.size + (this.size >> 1) : 8);
            this.size--;
            // Copies the part before i, then the part after i shifted left by one, leaving out the
            // removed element.
            if (i > 0) {
                System.arraycopy(oldHashes, 0, this.hashes, 0, i);
                System.arraycopy(oldValues, 0, this.values, 0, i);
            }
            if (i < this.size) {
                System.arraycopy(oldHashes, i + 1, this.hashes, i, this.size - i);
                System.arraycopy(oldValues, i + 1, this.values, i, this.size - i);
            }
        }
        return (E) source;
    }
    @Override
    public void clear() {
        if (this.size != 0) {
            recycle(this.hashes, this.values, this.size);
            this.hashes = EMPTY_HASHES;
            this.values = EMPTY_ARRAY;
            this.size = 0;
        }
    }
    @Override
    public int hashCode() {
        int[] hashes = this.hashes;
        int sum = 0;
        for (int i = 0; i < this.size; i++) {
            sum += hashes[i];
        }
        return sum;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Set of the same size that contains every element here is equal, whatever its class.
        if (!(obj instanceof Set)) {
            return false;
        }
        Set that = (Set) obj;
        if (size() != that.size()) {
            return false;
        }
        int i = 0;
        while (i < this.size) {
            try {
                if (!that.contains(this.values[i])) {
                    return false;
                }
                i++;
            } catch (ClassCastException | NullPointerException unused) {
                return false;
            }
        }
        return true;
    }
    public ArraySet() {
    }
    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }
    public int indexOf(Object obj) {
        return obj == null ? indexOfNull() : indexOfHashed(obj, obj.hashCode());
    }
    /**
     * Returns the index of an element equal to key under the given hash, or a negative value that
     * add turns into the insertion point with ~.
     */
    public final int indexOfHashed(Object key, int hash) {
        int N = this.size;
        if (N == 0) {
            return -1;
        }
        int index = ArrayUtils2.binarySearch(this.hashes, N, hash);
        if (index < 0) {
            return index;
        }
        if (key.equals(this.values[index])) {
            return index;
        }
        // The search can land anywhere inside a run of equal hashes, so the run is scanned
        // rightwards and then leftwards for an equal element.
        int end = index + 1;
        while (end < N && this.hashes[end] == hash) {
            if (key.equals(this.values[end])) {
                return end;
            }
            end++;
        }
        int i = index - 1;
        while (i >= 0 && this.hashes[i] == hash) {
            if (key.equals(this.values[i])) {
                return i;
            }
            i--;
        }
        // On a miss the insertion point is just past the run; a run at 2 to 4 returns ~5, which is
        // -6.
        return ~end;
    }
    /**
     * Same search as indexOfHashed with hash 0, comparing by identity with null; non-null elements
     * whose hashCode is 0 share that run.
     */
    public final int indexOfNull() {
        int N = this.size;
        if (N == 0) {
            return -1;
        }
        int index = ArrayUtils2.binarySearch(this.hashes, N, 0);
        if (index < 0) {
            return index;
        }
        if (this.values[index] == null) {
            return index;
        }
        int end = index + 1;
        while (end < N && this.hashes[end] == 0) {
            if (this.values[end] == null) {
                return end;
            }
            end++;
        }
        int i = index - 1;
        while (i >= 0 && this.hashes[i] == 0) {
            if (this.values[i] == null) {
                return i;
            }
            i--;
        }
        return ~end;
    }
    /**
     * Replaces both backing arrays with ones of the given length, reusing a pooled pair for
     * lengths 4 and 8; nothing is copied, so callers keep the old arrays and copy from them.
     */
    public final void allocate(int size) {
        if (size == 8) {
            synchronized (ArraySet.class) {
                if (cacheSize8 != null) {
                    Object[] array = cacheSize8;
                    this.values = array;
                    // Pops the pool head: slot 0 links to the next pooled array and slot 1 carries
                    // its hash array, and both are nulled before the array holds values.
                    cacheSize8 = (Object[]) array[0];
                    this.hashes = (int[]) array[1];
                    array[1] = null;
                    array[0] = null;
                    cacheCount8--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (ArraySet.class) {
                if (cacheSize4 != null) {
                    Object[] array2 = cacheSize4;
                    this.values = array2;
                    cacheSize4 = (Object[]) array2[0];
                    this.hashes = (int[]) array2[1];
                    array2[1] = null;
                    array2[0] = null;
                    cacheCount4--;
                    return;
                }
            }
        }
        this.hashes = new int[size];
        this.values = new Object[size];
    }
    /**
     * Pushes a length-4 or length-8 pair onto its pool while that pool holds fewer than 10; arrays
     * of other lengths, or beyond the limit, are not kept.
     */
    public static void recycle(int[] hashes, Object[] values, int size) {
        if (hashes.length == 8) {
            synchronized (ArraySet.class) {
                if (cacheCount8 < 10) {
                    values[0] = cacheSize8;
                    values[1] = hashes;
                    // Nulls slots 2 to size-1 so a pooled array keeps no elements; slots 0 and 1
                    // have just been reused for the link and the hash array.
                    for (int i = size - 1; i >= 2; i--) {
                        values[i] = null;
                    }
                    cacheSize8 = values;
                    cacheCount8++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArraySet.class) {
                if (cacheCount4 < 10) {
                    values[0] = cacheSize4;
                    values[1] = hashes;
                    for (int i2 = size - 1; i2 >= 2; i2--) {
                        values[i2] = null;
                    }
                    cacheSize4 = values;
                    cacheCount4++;
                }
            }
        }
    }
    @Override
    public boolean add(E value) {
        int index;
        int hash;
        if (value == null) {
            index = indexOfNull();
            hash = 0;
        } else {
            hash = value.hashCode();
            index = indexOfHashed(value, hash);
        }
        // An element already present leaves the set unchanged and returns false.
        if (index >= 0) {
            return false;
        }
        int index2 = ~index;
        // When full, capacity grows from 0 to 4, from 4 to 8, then by half; 8 becomes 12 and 12
        // becomes 18.
        if (this.size >= this.hashes.length) {
            int size = this.size;
            int n = size >= 8 ? size + (size >> 1) : size >= 4 ? 8 : 4;
            int[] oldHashes = this.hashes;
            Object[] oldValues = this.values;
            allocate(n);
            if (this.hashes.length > 0) {
                System.arraycopy(oldHashes, 0, this.hashes, 0, oldHashes.length);
                System.arraycopy(oldValues, 0, this.values, 0, oldValues.length);
            }
            // The old arrays go back to the pool if their length is 4 or 8.
            recycle(oldHashes, oldValues, this.size);
        }
        // Shifts the tail right one slot to open index2, keeping the hashes sorted.
        if (index2 < this.size) {
            System.arraycopy(this.hashes, index2, this.hashes, index2 + 1, this.size - index2);
            System.arraycopy(this.values, index2, this.values, index2 + 1, this.size - index2);
        }
        this.hashes[index2] = hash;
        this.values[index2] = value;
        this.size++;
        return true;
    }
}
