/*
 * Spliterator over an ArrayDeque's circular backing array, read directly through the field offsets
 * of its elements, head and tail. Positions run from index up to fence and wrap with a mask. A
 * negative fence means the range is not bound yet; getFence binds it to the deque's current head
 * and tail on first use.
 */
package ixrarex.payment;

import java.util.ArrayDeque;
import java.util.ConcurrentModificationException;
import java.util.Objects;

import sun.misc.Unsafe;

public final class DequeSpliterator<E> implements SourceSpliterator<E> {
    public static final Unsafe UNSAFE = CompleterUnsafeAccess.UNSAFE;
    public static final long HEAD_OFFSET;
    public static final long ELEMENTS_OFFSET;
    public static final long TAIL_OFFSET;
    public final ArrayDeque<E> deque;

    public int fence;
    public int index;

    public DequeSpliterator(final ArrayDeque<E> deque, final int index, final int fence) {
        this.deque = deque;
        this.index = index;
        this.fence = fence;
    }

    public static <T> Object[] getElements(final ArrayDeque<T> deque) {
        return (Object[]) UNSAFE.getObject(deque, ELEMENTS_OFFSET);
    }

    public static <T> int getHead(final ArrayDeque<T> deque) {
        return UNSAFE.getInt(deque, HEAD_OFFSET);
    }

    public static <T> int getTail(final ArrayDeque<T> deque) {
        return UNSAFE.getInt(deque, TAIL_OFFSET);
    }

    @Override
    public int characteristics() {
        return 16720;
    }

    /**
     * Binds index and fence together, so the range reflects the deque at first traversal rather
     * than at construction.
     */
    public final int getFence() {
        int f = fence;
        if (f < 0) {
            f = fence = getTail(deque);
            index = getHead(deque);
        }
        return f;
    }

    @Override
    public long estimateSize() {
        int n = getFence() - index;
        // Wrapped range: with length 16, head 14 and tail 2, n is 2 - 14 + 16 = 4.
        if (n < 0) {
            n += getElements(deque).length;
        }
        return (long) n;
    }

    @Override
    public boolean tryAdvance(final ChainableConsumer<? super E> action) {
        Objects.requireNonNull(action);
        final Object[] a;
        a = getElements(deque);
        final int lastIndex = a.length - 1;
        getFence();
        final int csPos = index;
        if (csPos != fence) {
            final Object e = a[csPos];
            // Masking with length - 1 wraps the index, which works only for a power-of-two array
            // length.
            this.index = (csPos + 1) & lastIndex;
            // A null slot inside the range means the deque changed underneath.
            if (e == null) {
                throw new ConcurrentModificationException();
            }
            action.accept((E) e);
            return true;
        }
        return false;
    }

    @Override
    public void forEachRemaining(final ChainableConsumer<? super E> action) {
        Objects.requireNonNull(action);
        final Object[] a;
        final int i;
        final int f;
        final int lastIndex;
        {
            a = getElements(deque);
            lastIndex = a.length - 1;
            f = getFence();
            i = index;
            // index jumps to fence before the loop, so this spliterator is exhausted even if
            // action throws.
            index = f;
        }
        for (int idx = i; idx != f; ) {
            final Object e = a[idx];
            idx = (idx + 1) & lastIndex;
            if (e == null) {
                throw new ConcurrentModificationException();
            }
            action.accept((E) e);
        }
    }

    @Override
    public SourceSpliterator trySplit() {
        final int f = getFence(), p = index, length = getElements(deque).length, lastIndex = length - 1;
        // Needs at least two remaining elements. Midpoint example: length 16, p 14 and f 2 give (2
        // + 16 + 14) >>> 1 = 16, masked to 0. The new spliterator covers 14 to 0 and this one
        // keeps 0 to 2.
        if (p != f && ((p + 1) & lastIndex) != f) {
            int o = ((p > f) ? f + length : f) + p;
            o = (o >>> 1) & lastIndex;
            return new DequeSpliterator<>(deque, p, this.index = o);
        } else { // too small to split
            return null;
        }
    }

    static {
        // Failing to find any of the three fields throws Error during class initialization.
        try {
            ELEMENTS_OFFSET = UNSAFE.objectFieldOffset(ArrayDeque.class.getDeclaredField("elements"));
            HEAD_OFFSET = UNSAFE.objectFieldOffset(ArrayDeque.class.getDeclaredField("head"));
            TAIL_OFFSET = UNSAFE.objectFieldOffset(ArrayDeque.class.getDeclaredField("tail"));
        } catch (Exception e) {
            throw new Error(e);
        }
    }
}
