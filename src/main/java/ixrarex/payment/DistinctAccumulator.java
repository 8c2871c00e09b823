package ixrarex.payment;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gathers the distinct elements of an unordered parallel stream as the keys of a concurrent map.
 * The map can't hold null, so a null element only sets seenNull.
 */
public final class DistinctAccumulator implements ChainableConsumer<Object> {
    public final AtomicBoolean seenNull;
    public final ConcurrentHashMap<Object, Boolean> map;

    public DistinctAccumulator(AtomicBoolean seenNull, ConcurrentHashMap<Object, Boolean> map) {
        this.seenNull = seenNull;
        this.map = map;
    }

    @Override
    public void accept(Object element) {
        if (element == null) {
            seenNull.set(true);
        } else {
            map.putIfAbsent(element, Boolean.TRUE);
        }
    }
}
