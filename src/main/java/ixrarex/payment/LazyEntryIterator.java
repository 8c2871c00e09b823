/*
 * Wraps a map-entry iterator so that entries holding a LazyField come back as LazyFieldEntry and
 * other entries come back unchanged; hasNext and remove go straight to the delegate.
 */
package ixrarex.payment;

import java.util.Iterator;
import java.util.Map;

public final class LazyEntryIterator<K> implements Iterator {
    public Iterator<Map.Entry<K, Object>> delegate;

    public LazyEntryIterator(Iterator<Map.Entry<K, Object>> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry<K, Object> entry = delegate.next();
        if (entry.getValue() instanceof LazyField) {
            return new LazyFieldEntry<K>((Map.Entry<K, LazyField>) (Map.Entry) entry);
        }
        return entry;
    }

    @Override
    public final void remove() {
        delegate.remove();
    }
}
