/*
 * Abstract base that exposes key, value and entry views over a map addressed by index. Subclasses
 * supply the size, per-index access through valueAt(index, column), lookup of a key or value to an
 * index, put, removeAt and clear2. In valueAt, column 0 is the key and column 1 the value. The
 * iterators and views hold no entries; each call reads or writes through these methods. Iterator
 * removal adjusts the iterator's own index and end counters, which relies on removeAt shifting
 * later entries down by one slot.
 */
package ixrarex.payment;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class MapCollections<K, V>{

    public MapCollections() {
    }

    /**
     * Entry count; iterators and views treat indices 0 to getSize() - 1 as valid.
     */
    public abstract int getSize();

    /**
     * Every caller in this class passes column 0 for keys or 1 for values.
     */
    public abstract Object valueAt(int index, int offset);

    /**
     * KeySetView's containsAll, removeAll and retainAll work on this Map directly instead of by
     * index.
     */
    public abstract Map<K, V> getMap();
    public abstract V setValueAt(int index, V value);

    /**
     * Callers treat any negative result as "key absent" and test for >= 0.
     */
    public abstract int indexOfKey(Object key);

    public abstract int indexOfValue(Object value);

    /**
     * Used only by EntrySetView.addAll.
     */
    public abstract void put(K key, V value);

    public abstract void removeAt(int index);

    /**
     * Backs clear() on all three views.
     */
    public abstract void clear2();

    /**
     * Checks whether the given <var>childSet</var> is a set of the same size as
     * <var>parentSet</var> that contains all of its elements.
     *
     * @param parentSet The set to compare against.
     * @param childSet The object to compare.
     * @return True if both sets are equal; false as well when the comparison throws.
     */
    public static <T> boolean equalsSetImpl(Set<T> parentSet, Object childSet) {
        // Identity comparison returns true without touching either set's contents.
        if (parentSet == childSet) {
            return true;
        }
        if (childSet instanceof Set) {
            Set<?> set = (Set<?>) childSet;
            try {
                // For sets, equal size plus one-way containment proves equality. A
                // NullPointerException or ClassCastException from containsAll, for example from a
                // set that rejects null or foreign types, falls through to false.
                return parentSet.size() == set.size() && parentSet.containsAll(set);
            } catch (NullPointerException | ClassCastException e) {}
        }
        return false;
    }

    /**
     * Removes from the given <var>map</var> every key that is not contained in
     * <var>collection</var>.
     *
     * @return True if the map has changed.
     */
    public static <K, V> boolean retainMapKeys(Map<K, V> map, Collection<?> collection) {
        // Removing through the key set's iterator removes the entry from the map itself. The size
        // comparison reports the change: a map {a, b, c} kept against [a] shrinks from 3 to 1 and
        // returns true.
        final int oldSize = map.size();
        final Iterator<K> it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
            }
        }
        return oldSize != map.size();
    }

   /**
    * Walks one column by index. The size is taken once at construction and lowered on each remove,
    * so entries added by other code during iteration are not visited.
    */
   public final class ColumnIterator<T> implements Iterator<T> {
        public final int column;
        public int index;
        public int size;
        public boolean canRemove = false;

        public ColumnIterator(int column) {
            this.column = column;
            // getSize is the outer instance's method, so the iterator starts at the map's current
            // entry count.
            size = getSize();
        }

        @Override
        public boolean hasNext() {
            return index < size;
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            Object res = valueAt(index, column);
            index++;
            // Permits exactly one remove per call to next.
            canRemove = true;
            return (T)res;
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            // After next, index points one past the returned entry. Stepping back and removing
            // there lets the entry that shifts into this slot come back from the following next.
            // With size 3: next returns entry 0 and index becomes 1; remove then sets index to 0
            // and size to 2 and removes entry 0.
            index--;
            size--;
            canRemove = false;
            removeAt(index);
        }
    }

   /**
    * Key set backed by the map. Adding is unsupported because a key alone carries no value;
    * removal and clearing pass through to the map.
    */
   public final class KeySetView implements Set<K> {
        @Override
        public boolean add(K object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            clear2();
        }

        @Override
        public boolean contains(Object object) {
            return indexOfKey(object) >= 0;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            final Map<K, V> map = getMap();
            for (Object key : collection) {
                if (!map.containsKey(key)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(Object object) {
            return equalsSetImpl(this, object);
        }

        /**
         * Sums key hashes in any order, with null counted as 0, so it agrees with the Set hashCode
         * contract for equal sets.
         */
        @Override
        public int hashCode() {
            int result = 0;
            for (int i = getSize() - 1; i >= 0; i--) {
                Object obj = valueAt(i, 0);
                result += (obj == null ? 0 : obj.hashCode());
            }
            return result;
        }

        @Override
        public boolean isEmpty() {
            return getSize() == 0;
        }

        @Override
        public Iterator<K> iterator() {
            return new ColumnIterator<K>(0);
        }

        @Override
        public boolean remove(Object object) {
            final int index = indexOfKey(object);
            if (index >= 0) {
                removeAt(index);
                return true;
            }
            return false;
        }

        /**
         * Removes through the Map and reports a change only if the size dropped, so keys that are
         * absent or repeated in the collection do not count.
         */
        @Override
        public boolean removeAll(Collection<?> collection) {
            final Map<K, V> map = getMap();
            final int oldSize = map.size();
            for (Object key : collection) {
                map.remove(key);
            }
            return oldSize != map.size();
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            return  retainMapKeys(getMap(),collection);
        }

        @Override
        public int size() {
            return getSize();
        }

        @Override
        public Object[] toArray() {
            return MapCollections.this.toArray2(0);
        }

        @Override
        public <T> T[] toArray(T[] array) {
            return toTypedArray(array, 0);
        }
    }

    /**
     * Builds a new array of one column in index order; an empty map gives length 0.
     */
    public Object[] toArray2(int offset) {
        final int size = getSize();
        final Object[] result = new Object[size];
        for (int i = 0; i < size; i++) {
            result[i] = valueAt(i, offset);
        }
        return result;
    }

    /**
     * Reuses the given array when it is large enough, otherwise allocates one with the same
     * component type and exactly getSize() slots.
     */
    public <T> T[] toTypedArray(T[] array, int offset) {
        final int size = getSize();
        T[] result = array.length < size ? (T[])Array.newInstance(array.getClass().getComponentType(), size) : array;
        for (int i = 0; i < size; i++) {
            result[i] = (T)valueAt(i, offset);
        }
        // With an array of length 5 and 3 entries, slots 0 to 2 are filled, slot 3 becomes null
        // and slot 4 keeps its old value.
        if (result.length > size) {
            // null terminate the array
            result[size] = null;
        }
        return result;
    }

    /**
     * Value view whose containment and removal go by the index indexOfValue reports. Adding is
     * unsupported.
     */
    public final class ValuesCollection implements Collection<V> {

        @Override
        public boolean add(V object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            MapCollections.this.clear2();
        }

        @Override
        public boolean contains(Object object) {
            return MapCollections.this.indexOfValue(object) >= 0;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            for (Object object : collection) {
                if (!contains(object)) {
                        return false;
                    }
                }
            return true;
        }

        @Override
        public boolean isEmpty() {
            return MapCollections.this.getSize() == 0;
        }

        @Override
        public Iterator<V> iterator() {
            return new ColumnIterator<V>(1);
        }

        @Override
        public boolean remove(Object object) {
            final int i = MapCollections.this.indexOfValue(object);
            if (i >= 0) {
                MapCollections.this.removeAt(i);
                return true;
            }
            return false;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            // After a removal at i, both i and size are decremented so the entry shifted into slot
            // i is tested next. For values [x, x, y] with collection {x}: slot 0 is removed, slot
            // 0 is checked again and removed, then y stays.
            boolean changed = false;
            int size = MapCollections.this.getSize();
            for (int i = 0; i < size; i++) {
                Object value = MapCollections.this.valueAt(i, 1);
                if (collection.contains(value)) {
                    MapCollections.this.removeAt(i);
                    i--;
                    size--;
                    changed = true;
                }
            }
            return changed;
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            // Same index and size bookkeeping as removeAll, but it removes values the collection
            // does not contain.
            boolean changed = false;
            int size = MapCollections.this.getSize();
            for (int i = 0; i < size; i++) {
                Object value = MapCollections.this.valueAt(i, 1);
                if (!collection.contains(value)) {
                    MapCollections.this.removeAt(i);
                    i--;
                    size--;
                    changed = true;
                }
            }
            return changed;
        }

        @Override
        public int size() {
            return MapCollections.this.getSize();
        }

        @Override
        public Object[] toArray() {
            return MapCollections.this.toArray2(1);
        }

        @Override
        public <T> T[] toArray(T[] array) {
            return MapCollections.this.toTypedArray(array, 1);
        }
    }

   /**
    * Returns itself as the Map.Entry for the current index, so an entry is only meaningful until
    * the next call to next. Its entry methods throw IllegalStateException before the first next
    * and after a remove.
    */
   public final class MapEntryIterator implements Iterator, Map.Entry<K, V> {
        public int index;
        public boolean canRemove = false;
        /**
         * Last valid index, fixed at construction; for an empty map it is -1, so hasNext is false
         * at once.
         */
        public int end = MapCollections.this.getSize() - 1;

        public MapEntryIterator() {
            // Starts before the first entry because next increments before returning.
            index = -1;
        }

        @Override
        public boolean hasNext() {
            return index < end;
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            index++;
            canRemove = true;
            return this;
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            // Removing first and then stepping index back makes the following next revisit this
            // slot, which now holds the next entry; end is lowered to match the shorter map.
            MapCollections.this.removeAt(index);
            index--;
            end--;
            canRemove = false;
        }

        @Override
        public K getKey() {
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            return (K)MapCollections.this.valueAt(index, 0);
        }

        @Override
        public V getValue() {
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            return (V) MapCollections.this.valueAt(index, 1);
        }

        @Override
        public V setValue(V object) {
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            return MapCollections.this.setValueAt(index, object);
        }

        @Override
        public boolean equals(Object object) {
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            if (!(object instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            // Compares key and value with null-safe equality against any Map.Entry, not only this
            // class's entries.
            return ArrayUtils2.equalsNullSafe(entry.getKey(), MapCollections.this.valueAt(index, 0)) && ArrayUtils2.equalsNullSafe(entry.getValue(), MapCollections.this.valueAt(index, 1));
        }

        @Override
        public int hashCode() {
            if (!canRemove) {
                throw new IllegalStateException(
                        "This container does not support retaining Map.Entry objects");
            }
            final Object key = MapCollections.this.valueAt(index, 0);
            final Object value = MapCollections.this.valueAt(index, 1);
            // XOR of the key and value hashes, with null as 0, as the Map.Entry contract defines
            // it.
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            // Goes through getKey and getValue, so it also throws when no entry is current.
            return getKey() + "=" + getValue();
        }
    }

   /**
    * Entry view. addAll stores entries through put; remove, removeAll, retainAll and both toArray
    * forms are unsupported.
    */
   public final class EntrySetView implements Set<Map.Entry<K, V>> {
        @Override
        public boolean add(Map.Entry<K, V> object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends Map.Entry<K, V>> collection) {
            // Change is judged by size, so addAll returns false when it only replaces values of
            // keys already present.
            final int oldSize = MapCollections.this.getSize();
            for (Map.Entry<K, V> entry : collection) {
                MapCollections.this.put(entry.getKey(), entry.getValue());
            }
            return oldSize != MapCollections.this.getSize();
        }

        @Override
        public void clear() {
            MapCollections.this.clear2();
        }

        @Override
        public boolean contains(Object object) {
            if (!(object instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            // Looks up the key, then compares values; an entry whose key is present but whose
            // value differs is not contained.
            int index = MapCollections.this.indexOfKey(entry.getKey());
            if (index < 0) {
                return false;
            }
            Object foundVal = MapCollections.this.valueAt(index, 1);
            return ArrayUtils2.equalsNullSafe(foundVal, entry.getValue());
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            for (Object aCollection : collection) {
                if (!contains(aCollection)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(Object object) {
            return equalsSetImpl(this, object);
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Sums key hash XOR value hash over all entries, matching MapEntryIterator.hashCode
            // and the Set contract.
            for (int i = MapCollections.this.getSize() - 1; i >= 0; i--) {
                final Object key = MapCollections.this.valueAt(i, 0);
                final Object value = MapCollections.this.valueAt(i, 1);
                result += (key == null ? 0 : key.hashCode())
                        ^ (value == null ? 0 : value.hashCode());
            }
            return result;
        }

        @Override
        public boolean isEmpty() {
            return MapCollections.this.getSize() == 0;
        }

        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new MapEntryIterator();
        }

        @Override
        public boolean remove(Object object) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int size() {
            return MapCollections.this.getSize();
        }

        @Override
        public Object[] toArray() {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> T[] toArray(T[] array) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Not assigned within this class, so all three start as null.
     */
    public MapCollections<K, V>.KeySetView keySetView;
    public MapCollections<K, V>.ValuesCollection   valuesView;
    public MapCollections<K, V>.EntrySetView   entrySetView;
}
