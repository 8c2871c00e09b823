/*
 * Orders map entries by the level of their KeyType keys, ascending. A non-entry argument or a key
 * of another type throws ClassCastException.
 */
package ixrarex.payment;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator implements Comparator {
    public static final EntryKeyComparator INSTANCE = new EntryKeyComparator();

    @Override
    public final int compare(Object t1, Object t2) {
        Map.Entry first = (Map.Entry) t1;
        Map.Entry second = (Map.Entry) t2;
        return Integer.compare(((KeyType) first.getKey()).level, ((KeyType) second.getKey()).level);
    }
}
