package ixrarex.payment;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Suppressed exceptions by the exception they were added to. Keys are weak: the queue receives
 * those whose exception was collected, and their entries are dropped on the next addition.
 */
public final class ReferenceQueueHolder {
    public final ConcurrentHashMap<WeakKey, List<Throwable>> map = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> queue = new ReferenceQueue<>();
}
