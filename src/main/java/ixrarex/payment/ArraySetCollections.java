package ixrarex.payment;

import java.util.Map;

/**
 * The collection views of an ArraySet (its iterator): each element is its own key and value, and
 * the set is no map, so it can neither be read as one nor have a value set.
 */
public final class ArraySetCollections<E> extends MapCollections<E, E> {
    public final ArraySet<E> set;

    public ArraySetCollections(ArraySet<E> set) {
        this.set = set;
    }

    @Override
    public int getSize() {
        return set.size;
    }

    @Override
    public Object valueAt(int index, int offset) {
        return set.values[index];
    }

    @Override
    public Map<E, E> getMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public E setValueAt(int index, E value) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public int indexOfKey(Object key) {
        return set.indexOf(key);
    }

    @Override
    public int indexOfValue(Object value) {
        return set.indexOf(value);
    }

    @Override
    public void put(E key, E value) {
        set.add(key);
    }

    @Override
    public void removeAt(int index) {
        set.removeAt(index);
    }

    @Override
    public void clear2() {
        set.clear();
    }
}
