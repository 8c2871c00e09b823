/*
 * Presents an ArraySet through the IndexedStore operations, treating each element as both key and
 * value. Key and value lookups therefore return the same index. The map-only operations throw
 * UnsupportedOperationException.
 */
package ixrarex.payment;

import java.util.Map;

import T_T.ixrarex.T_T.IndexedStore;

/**
 * Представление набора как коллекции: ключи и значения совпадают с элементами набора.
 */
public class IndexedListAdapter extends IndexedStore {
    
    public final ArraySet source;

    public IndexedListAdapter(ArraySet set) {
        this.source = set;
    }

    @Override
    public int indexOfKey(Object obj) {
        return source.indexOf(obj);
    }

    @Override
    public Object valueAt(int i, int i2) {
        // The second index is ignored, because the key and the value are the same element at
        // position i.
        return source.values[i];
    }

    @Override
    public void clear() {
        source.clear();
    }

    @Override
    public int getSize() {
        return source.size;
    }

    @Override
    public void put(Object obj, Object obj2) {
        // Only the first argument is added; the value argument is dropped, because each element
        // stands for both.
        source.add(obj);
    }

    @Override
    public Map getMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public Object setValueAt(int i, Object obj) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public void removeAt(int i) {
        source.removeAt(i);
    }

    @Override
    public int indexOfValue(Object obj) {
        return source.indexOf(obj);
    }
}
