package T_T.ixrarex.T_T;

import java.util.Map;

/**
 * The storage operations a map or set backed by parallel arrays gives to its key, value and entry
 * views: size, indexed access, lookup, put, set, remove and clear.
 */
public abstract class d8 {

    /** Clears the backing storage. */
    public abstract void a();

    /** Key (offset 0) or value (offset 1) at index. */
    public abstract Object b(int index, int offset);

    /** The backing map. */
    public abstract Map c();

    /** Number of entries. */
    public abstract int d();

    /** Index of the value, or -1. */
    public abstract int e(Object value);

    /** Index of the key, or -1. */
    public abstract int f(Object key);

    /** Puts the key and value. */
    public abstract void g(Object key, Object value);

    /** Removes the entry at index. */
    public abstract void h(int index);

    /** Sets the value at index and returns the old one. */
    public abstract Object i(int index, Object value);
}
