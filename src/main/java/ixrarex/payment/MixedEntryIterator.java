/*
 * Iterates a SortedArrayMap in two phases: first its entries list by index, then the entry set of
 * its overflow map through an iterator created on first use. position is the index of the last
 * list element returned, so it starts at -1. canRemove allows one remove per next.
 */
package ixrarex.payment;

import java.util.Iterator;

public final class MixedEntryIterator implements Iterator {
    public int position;
    public boolean canRemove;
    public Iterator mapIterator;
    public final SortedArrayMap map;

    public MixedEntryIterator(SortedArrayMap map, MapAccessToken token) {
        this.map = map;
        position = -1;
    }

    public final Iterator getMapIterator() {
        if (mapIterator == null) {
            mapIterator = map.overflow.entrySet().iterator();
        }
        return mapIterator;
    }

    @Override
    public final boolean hasNext() {
        // Checking isEmpty first avoids creating the overflow iterator when there is nothing in
        // overflow.
        return (position + 1 < map.entries.size()) || (!map.overflow.isEmpty() && getMapIterator().hasNext());
    }

    @Override
    public final Object next() {
        canRemove = true;

        if (++position < map.entries.size()) {
            return map.entries.get(position);
        }

        return getMapIterator().next();
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        canRemove = false;
        map.ensureMutable();

        if (position < map.entries.size()) {
            // Decrementing keeps the next call on the element that shifts into the removed slot:
            // removing at index 2 sets position to 1, and next then reads index 2 again.
            map.removeAt(position--);
        } else {
            getMapIterator().remove();
        }
    }
}
