/*
 * Traverses and splits a PriorityQueue's backing array in index order, not in priority order. The
 * queue's private size, element array and modification count are read through Unsafe field
 * offsets, which the static initializer finds once. The fence and expected count are bound lazily
 * on first use, so elements added before traversal starts are still covered. trySplit hands the
 * lower half to a new spliterator. Traversal throws ConcurrentModificationException when the count
 * changes, and tryAdvance also throws when a slot is null.
 */
package ixrarex.payment;

import java.util.ConcurrentModificationException;
import java.util.Objects;
import java.util.PriorityQueue;

import sun.misc.Unsafe;

public final class PriorityQueueSpliterator<E> implements SourceSpliterator<E> {

        public final PriorityQueue<E> queue;
        public int index;       // current index, modified on advance/split
        public int fence;       // -1 until used; then one past last index
        public int expectedModCount; // initialized when fence set

        public PriorityQueueSpliterator(PriorityQueue<E> pq, int index, int fence, int expectedModCount) {
            this.queue = pq;
            this.index = index;
            this.fence = fence;
            this.expectedModCount = expectedModCount;
        }


    /*
     * Cached Unsafe-based accessors for PriorityQueue fields
     */
    public static final Unsafe UNSAFE;
    public static final long SIZE_OFFSET;
    public static long MOD_COUNT_OFFSET;
    public static final long QUEUE_OFFSET;
    public static final boolean USE_FALLBACK_FIELDS;

    static {
        // Chooses the field layout. The fallback layout reads the array from "elements" and has no
        // modCount. There the count reads as zero, so modification checks never trip.
        USE_FALLBACK_FIELDS = SpliteratorPlatform.usesElementsField;
        try {
            UNSAFE = CompleterUnsafeAccess.UNSAFE;

            SIZE_OFFSET = UNSAFE.objectFieldOffset
                    (PriorityQueue.class.getDeclaredField("size"));

            if (USE_FALLBACK_FIELDS) {
                MOD_COUNT_OFFSET = 0;
            } else {
                MOD_COUNT_OFFSET = UNSAFE.objectFieldOffset
                        (PriorityQueue.class.getDeclaredField("modCount"));
            }

            QUEUE_OFFSET = UNSAFE.objectFieldOffset
                    (PriorityQueue.class.getDeclaredField(USE_FALLBACK_FIELDS ? "elements" : "queue"));

        } catch (Exception e) {
            // A missing field makes class initialization fail, so the class cannot load on a queue
            // layout without these fields.
            throw new Error(e);
        }
    }


    public static <T> int modCountOf(PriorityQueue<T> q) {
        if (USE_FALLBACK_FIELDS) {
            // no modification count available
            return 0;
        }
        return UNSAFE.getInt(q, MOD_COUNT_OFFSET);
    }

    /**
     * Get the queue's private element array field.
     */
    public static <T> Object[] elementsOf(PriorityQueue<T> q) {
        return (Object[]) UNSAFE.getObject(q, QUEUE_OFFSET);
    }

    /**
     * Get the queue's private {@code int size} field.
     */
    public static <T> int sizeOf(PriorityQueue<T> q) {
        return UNSAFE.getInt(q, SIZE_OFFSET);
    }

    @Override
    public int characteristics() {
        // Characteristic flags of this spliterator
        return 16704;
    }

    @Override
    public long estimateSize() {
        // Binds the fence first, so an unstarted spliterator reports the whole current size; for
        // example, index 0 and size 5 give 5.
        return (long) (getFence() - index);
    }

    @Override
    public boolean tryAdvance(ChainableConsumer<? super E> action) {
        Objects.requireNonNull(action);
        final PriorityQueue<E> q = queue;
        // Same lazy binding as getFence, written inline.
        if (fence < 0) { expectedModCount = modCountOf(q); fence = sizeOf(q); }
        final int i = index;
        if (i < fence) {
            // The index advances before the checks, so a throw still uses up this slot.
            index = i + 1;
            @SuppressWarnings("unchecked") E e = (E)elementsOf(q)[i];
            // A null slot below the fence means the queue shrank after binding.
            if (e == null || modCountOf(q) != expectedModCount)
                throw new ConcurrentModificationException();
            action.accept(e);
            return true;
        }
        return false;
    }

    @Override
    public void forEachRemaining(ChainableConsumer<? super E> action) {
        Objects.requireNonNull(action);
        final PriorityQueue<E> q = queue;
        if (fence < 0) {
            expectedModCount = modCountOf(q);
            fence = sizeOf(q);
        }
        @SuppressWarnings("unchecked") final E[] es = (E[])elementsOf(q);
        int i, hi;
        // The index is set to the fence up front, so this spliterator is used up even if the
        // action throws.
        for (i = index, index = hi = fence; i < hi; ++i) {
            @SuppressWarnings("unchecked") E e;
            // Traversal stops early at a null slot, and the check after the loop then reports any
            // change.
            if ((e = es[i]) == null)
                break;
            action.accept(e);
        }

        // The check runs once, after the loop, so the action may see elements of a changed queue
        // before the exception.
        if (modCountOf(q) != expectedModCount)
            throw new ConcurrentModificationException();
    }

    @Override
    public SourceSpliterator<E> trySplit() {
        // The unsigned shift keeps the midpoint right even if lo + hi overflows. For lo 0 and hi
        // 10, mid is 5: the new spliterator covers 0 to 4 and this one resumes at 5. Fewer than
        // two remaining elements gives null.
        int hi = getFence(), lo = index, mid = (lo + hi) >>> 1;
        return (lo >= mid) ? null :
                new PriorityQueueSpliterator<E>(queue, lo, index = mid, expectedModCount);
    }


    /**
     * The first call binds the fence to the current size and records the modification count. Later
     * calls return the bound value.
     */
    public final int getFence() { // initialize fence & mod check
        int hi;
        if ((hi = fence) < 0) {
            expectedModCount = modCountOf(queue);
            hi = fence = sizeOf(queue);
        }
        return hi;
    }
}
