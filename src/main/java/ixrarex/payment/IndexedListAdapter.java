package ixrarex.payment;

import java.util.Map;

import T_T.ixrarex.T_T.d8;

/**
 * Представление набора как коллекции: ключи и значения совпадают с элементами набора.
 */
public class IndexedListAdapter extends d8 {
    
    /**
     * Every call below delegates to this set.
     */
    public final ArraySet source;

    public IndexedListAdapter(ArraySet set) {
        this.source = set;
    }

    /**
     * Lookup by key and lookup by value are the same here, since both resolve to the element's
     * index.
     */
    @Override
    public int f(Object obj) {
        return source.indexOf(obj);
    }

    /**
     * i2 is ignored because key and value are the same element.
     */
    @Override
    public Object b(int i, int i2) {
        return source.values[i];
    }

    @Override
    public void a() {
        source.clear();
    }

    @Override
    public int d() {
        return source.size;
    }

    /**
     * Only the key is added; obj2 is ignored.
     */
    @Override
    public void g(Object obj, Object obj2) {
        source.add(obj);
    }

    /**
     * Map views and setting a value are unsupported and always throw.
     */
    @Override
    public Map c() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public Object i(int i, Object obj) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public void h(int i) {
        source.removeAt(i);
    }

    @Override
    public int e(Object obj) {
        return source.indexOf(obj);
    }
}
