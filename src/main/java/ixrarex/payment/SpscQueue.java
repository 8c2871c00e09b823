package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Unbounded queue for one producer thread and one consumer thread: offer never refuses, so an
 * upstream that is not held back loses no item. The capacity is only a sizing hint.
 */
public final class SpscQueue<T> implements PollSource<T> {
    public final ConcurrentLinkedQueue<T> items = new ConcurrentLinkedQueue<>();
    public SpscQueue(int capacityHint) {
        // The linked queue grows as needed, so the hint sizes nothing.
    }

    @Override
    public boolean offer(T value) {
        Objects.requireNonNull(value, "Null is not a valid element");
        return items.offer(value);
    }

    @Override
    public T poll() {
        return items.poll();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void clear() {
        items.clear();
    }
}
