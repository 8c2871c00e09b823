/*
 * Exposes the entries of a SortedArrayMap as a Set, forwarding adds, removals, lookups, size and
 * clearing to the map and iterating with MixedEntryIterator.
 */
package ixrarex.payment;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry set view backed by a {@code SortedArrayMap}.
 */
public class CardEntrySet
    extends AbstractSet
{

    public final SortedArrayMap map;

    public CardEntrySet(final SortedArrayMap map) {
        this.map = map;
    }

    @Override
    public boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // An entry whose key already maps to an equal value is a duplicate, so add reports no
        // change; any other entry goes to putEntry with its key cast to Comparable.
        if (this.contains(entry)) {
            return false;
        }
        this.map.putEntry((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Object current = map.get(entry.getKey());
        Object value = entry.getValue();
        // Null-safe equality: two nulls match, otherwise equals decides.
        if (current == value || ((null != current) && current.equals(value))) {
            return true;
        }
        return false;
    }

    @Override
    public Iterator iterator() {
        return new MixedEntryIterator(map, null);
    }

    @Override
    public boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // The key is removed only when its current value equals the entry's value, so an entry
        // with the same key but another value leaves the map untouched.
        if (this.contains(entry)) {
            this.map.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public int size() {
        return this.map.size();
    }

}
