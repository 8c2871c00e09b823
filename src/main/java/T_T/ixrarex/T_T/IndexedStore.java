package T_T.ixrarex.T_T;

import java.util.Map;

/**
 * The storage operations a map or set backed by parallel arrays gives to its key, value and entry
 * views: size, indexed access, lookup, put, set, remove and clear.
 */
public abstract class IndexedStore {

    /** Clears the backing storage. */
    public abstract void clear();

    /** Key (offset 0) or value (offset 1) at index. */
    public abstract Object valueAt(int index, int offset);

    /** The backing map. */
    public abstract Map getMap();

    /** Number of entries. */
    public abstract int getSize();

    /** Index of the value, or -1. */
    public abstract int indexOfValue(Object value);

    /** Index of the key, or -1. */
    public abstract int indexOfKey(Object key);

    /** Puts the key and value. */
    public abstract void put(Object key, Object value);

    /** Removes the entry at index. */
    public abstract void removeAt(int index);

    /** Sets the value at index and returns the old one. */
    public abstract Object setValueAt(int index, Object value);
}
