/*
 * Records suppressed throwables per primary throwable in a map keyed by weak references. Each call
 * first purges the keys the reference queue reports as cleared. It then appends to the primary's
 * Vector, which putIfAbsent creates so that concurrent first calls share one list.
 */
package ixrarex.payment;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

public final class SuppressedExceptionRecorder extends ThrowableRecorder {
    public final ReferenceQueueHolder refs = new ReferenceQueueHolder();

    public SuppressedExceptionRecorder() {
    }

    @Override
    public final void addSuppressed(Throwable t1, Throwable t2) {
        // This check comes before the null check, so null for both arguments throws
        // IllegalArgumentException.
        if (t2 == t1) {
            throw new IllegalArgumentException("Self suppression is not allowed.", t2);
        }
        Objects.requireNonNull(t2, "The suppressed exception cannot be null.");

        ReferenceQueueHolder holder = this.refs;
        while (true) {
            Reference ref = holder.queue.poll();
            if (ref == null) {
                break;
            }
            holder.map.remove(ref);
        }

        // The lookup key has no queue, so finding an entry relies on it equalling the stored key
        // for the same throwable.
        WeakKey key = new WeakKey(t1, null);
        List<Throwable> list = holder.map.get(key);
        if (list == null) {
            List<Throwable> newList = new Vector<>(2);
            list = holder.map.putIfAbsent(new WeakKey(t1, holder.queue), newList);
            if (list == null) {
                list = newList;
            }
        }
        list.add(t2);
    }
}
