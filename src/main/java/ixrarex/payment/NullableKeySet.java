package ixrarex.payment;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A read-only view of a set of keys plus null, used instead of copying a large key set only to
 * add null to it. null comes first, then the keys.
 */
public final class NullableKeySet<T> extends AbstractSet<T> {
    public final Set<T> keys;
    /** The number of keys, so the view holds size + 1 elements. */
    public final int size;

    public NullableKeySet(Set<T> keys, int size) {
        this.keys = keys;
        this.size = size;
    }

    @Override
    public boolean contains(Object o) {
        return o == null || keys.contains(o);
    }

    @Override
    public int size() {
        return size + 1;
    }

    @Override
    public Iterator<T> iterator() {
        final Iterator<T> keyIterator = keys.iterator();
        return new Iterator<T>() {
            public boolean nullReturned;

            @Override
            public boolean hasNext() {
                return !nullReturned || keyIterator.hasNext();
            }

            @Override
            public T next() {
                if (!nullReturned) {
                    nullReturned = true;
                    return null;
                }
                if (!keyIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                return keyIterator.next();
            }
        };
    }
}
