/*
 * Map that keeps up to maxSize entries in a sorted list searched by binary search; further keys
 * spill into a TreeMap overflow. Lookups check the list first and then the overflow. An insert
 * into a full list pushes the list's last entry into the overflow, and a removal from the list
 * pulls the smallest overflow entry back. The list and overflow start as shared empty collections
 * and get real storage on first write. makeImmutable sets a flag that makes every mutator throw
 * UnsupportedOperationException.
 */
package ixrarex.payment;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SortedArrayMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    /**
     * Set once by makeImmutable; ensureMutable checks it at the start of each mutator.
     */
    public boolean immutable;
    /**
     * Sorted by key and never longer than maxSize. Every key here is smaller than every overflow
     * key, and the overflow is empty whenever this list is not full.
     */
    public List<SortedEntry> entries;
    /**
     * Holds the keys beyond the list's capacity; stays the shared empty map until getOverflowMap
     * installs a TreeMap.
     */
    public Map<K, V> overflow;
    /**
     * Created lazily by entrySet and reused afterwards.
     */
    public volatile CardEntrySet entrySetView;
    /**
     * Reverse-ordered view of the same TreeMap, assigned together with overflow.
     */
    public Map<K, V> descendingOverflow;

    /**
     * Capacity of the sorted list; the list is allocated with this capacity on the first insert.
     */
    public final int maxSize;

    public void makeImmutable() {
        if (!this.immutable) {
            // An empty overflow becomes the shared empty map; otherwise it is wrapped in a
            // read-only view.
            this.overflow = this.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflow);
            this.descendingOverflow = this.descendingOverflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.descendingOverflow);
            this.immutable = true;
        }
    }

    @Override
    public boolean containsKey(Object k) {
        Comparable<K> comparable = (Comparable<K>) k;
        // The list is searched first; only a miss falls back to the overflow map.
        return this.binarySearch((K) comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    @Override
    public V get(Object k) {
        Comparable<K> comparable = (Comparable<K>) k;
        int index = this.binarySearch((K) comparable);
        if (index >= 0) {
            return (V) this.entries.get(index).getValue();
        }
        return this.overflow.get(comparable);
    }

    @Override
    public V put(K k, V v) {
        return this.putEntry(k, v);
    }

    @Override
    public void clear() {
        // Throws once immutable, even when the map is already empty.
        this.ensureMutable();
        if (!this.entries.isEmpty()) {
            this.entries.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override
    public V remove(Object k) {
        this.ensureMutable();
        Comparable<K> comparable = (Comparable<K>) k;
        int index = this.binarySearch((K) comparable);
        if (index >= 0) {
            return this.removeAt(index);
        }
        // Returns null for an absent key, as it also does for a key mapped to null.
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        if (this.entrySetView == null) {
            entrySetView = new CardEntrySet(this);
        }
        return this.entrySetView;
    }

    /**
     * Starts with no storage: the list and overflow are shared empty collections until the first
     * insert.
     */
    public SortedArrayMap(int maxSize, UnmodifiableFieldMap schema) {
        this.maxSize = maxSize;
        this.entries = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.descendingOverflow = Collections.emptyMap();
    }

    @Override
    public int size() {
        // Size is the list count plus the overflow count.
        int entryCount = this.entries.size();
        if (!this.overflow.isEmpty()) {
            return entryCount + this.overflow.size();
        }
        return entryCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SortedArrayMap)) {
            // Any other map is compared by AbstractMap's entry-by-entry rule.
            return super.equals(o);
        }
        SortedArrayMap other = (SortedArrayMap) o;
        int size = this.size();
        if (size != other.size()) {
            return false;
        }
        int thisEntryCount = this.getEntryCount();
        if (thisEntryCount != other.getEntryCount()) {
            // The same size split differently between list and overflow falls back to comparing
            // entry sets.
            return this.entrySet().equals(other.entrySet());
        }
        // With an equal split, list entries are compared pairwise in key order.
        for (int i = 0; i < thisEntryCount; i++) {
            if (!this.getEntry(i).equals(other.getEntry(i))) {
                return false;
            }
        }
        // A difference here means the overflow holds entries, so the two overflow maps are
        // compared as well.
        if (thisEntryCount != size) {
            return this.overflow.equals(other.overflow);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Sums the list entries' hash codes and adds the overflow map's hash code.
        int h = 0;
        int entryCount = this.getEntryCount();
        for (int i = 0; i < entryCount; ++i) {
            h += this.entries.get(i).hashCode();
        }
        if (this.overflow.size() > 0) {
            h += this.overflow.hashCode();
        }
        return h;
    }

    // returns the index of the key, or -(insertion point + 1) when it is absent
    public final int binarySearch(K key) {
        int low = 0;
        int high = this.entries.size() - 1;
        // The last key is checked first, so a key larger than all others costs one comparison;
        // e.g. with keys [2,5,9], key 12 returns -(2+2) = -4, meaning insertion point 3.
        if (high >= 0) {
            int cmp = key.compareTo((K) this.entries.get(high).getKey());
            if (cmp > 0) {
                return -(high + 2);
            }
            if (cmp == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp = key.compareTo((K) this.entries.get(mid).getKey());
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp <= 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
        // For keys [2,5,9] and key 6: mid 1 compares with 5 and moves low to 2, mid 2 compares
        // with 9 and moves high to 1; the loop ends with low 2 and returns -3.
        return -(low + 1);
    }

    public final V putEntry(K key, V value) {
        this.ensureMutable();
        int i = this.binarySearch(key);
        // An existing key keeps its position; only its value is replaced, and the previous value
        // is returned.
        if (i >= 0) {
            SortedEntry entry = this.entries.get(i);
            entry.owner.ensureMutable();
            Object previous = entry.value;
            entry.value = value;
            return (V) previous;
        } else {
            this.ensureMutable();
            // On the first insert the shared empty list is replaced by an ArrayList sized to
            // maxSize.
            if (this.entries.isEmpty() && !(this.entries instanceof ArrayList)) {
                this.entries = new ArrayList<>(this.maxSize);
            }

            // Decodes the negative search result; e.g. -4 gives 3.
            int insertionPoint = -(i + 1);
            // A key that sorts after every slot the list can hold goes straight to the overflow;
            // e.g. with maxSize 3 and a full list [2,5,9], key 12 has insertion point 3.
            if (insertionPoint >= this.maxSize) {
                return this.getOverflowMap().put(key, value);
            } else {
                // the array part is full: move its last entry to the overflow map
                if (this.entries.size() == this.maxSize) {
                    SortedEntry lastEntry = this.entries.remove(this.maxSize - 1);
                    ((SortedMap) this.getOverflowMap()).put(lastEntry.getKey(), lastEntry.getValue());
                }

                // Example with maxSize 3, list [2,5,9] and key 6: 9 moves to the overflow, then 6
                // goes in at index 2, giving [2,5,6]. A new key returns null.
                this.entries.add(insertionPoint, new SortedEntry(this, key, value));
                return null;
            }
        }
    }

    public final V removeAt(int index) {
        this.ensureMutable();
        Object result = this.entries.remove(index).value;
        // refill the array part with the first overflow entry
        if (!this.overflow.isEmpty()) {
            Iterator<Map.Entry<K, V>> iterator = this.getOverflowMap().entrySet().iterator();
            // Appending at the end keeps the list sorted because every overflow key is larger than
            // every list key; e.g. list [2,5,6] with overflow {9,12}, removing 5 gives [2,6,9] and
            // overflow {12}.
            this.entries.add(new SortedEntry(this, iterator.next()));
            iterator.remove();
        }

        return (V) result;
    }

    public final Map.Entry<K, V> getEntry(int index) {
        return entries.get(index);
    }

    public final int getEntryCount() {
        return entries.size();
    }

    public final Iterable<Map.Entry<K, V>> getOverflowEntries() {
        // With no overflow, a shared empty iterable is returned, so no entry set is created.
        return this.overflow.isEmpty() ? (Iterable<Map.Entry<K, V>>) (Iterable) EmptyIterators.emptyIterable : this.overflow.entrySet();
    }

    public final void ensureMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final SortedMap<K, V> getOverflowMap() {
        this.ensureMutable();
        // Only the initial placeholder is replaced; an existing TreeMap, even an emptied one, is
        // kept. overflow and its descending view are both bound to the same new TreeMap.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap<K, V> treeMap = new TreeMap<>();
            this.overflow = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }

        return (SortedMap<K, V>) this.overflow;
    }

    public static final int NONE = 0;

}
