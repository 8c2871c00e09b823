package T_T.ixrarex.T_T;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Objects;

import ixrarex.payment.ChainableConsumer;
import ixrarex.payment.SourceSpliterator;
import ixrarex.payment.CompleterUnsafeAccess;
import sun.misc.Unsafe;

/**
 * Walks and splits an ArrayList by reading its backing array, size and modCount through Unsafe
 * offsets. index is the next position. fence is the end, which stays negative until first use.
 * expectedModCount is the expected modCount.
 */
public final class ArrayListSpliterator<E> implements SourceSpliterator<E> {
    public static final Unsafe UNSAFE = CompleterUnsafeAccess.UNSAFE;
    public static final long modCountOffset;
    public static final long sizeOffset;
    public static final long elementDataOffset;
    public final ArrayList<E> list;
    public int index;
    public int fence;
    public int expectedModCount;

    static {
        try {
            modCountOffset = UNSAFE.objectFieldOffset(AbstractList.class.getDeclaredField("modCount"));
            sizeOffset = UNSAFE.objectFieldOffset(ArrayList.class.getDeclaredField("size"));
            // the backing array field is named differently on some runtimes
            String arrayField = Spliterators.IS_HARMONY_ANDROID ? "array" : "elementData";
            elementDataOffset = UNSAFE.objectFieldOffset(ArrayList.class.getDeclaredField(arrayField));
        } catch (Exception ex) {
            // Without these fields the class cannot work, so class init fails with an Error.
            throw new Error(ex);
        }
    }

    /**
     * Advances index before calling the action, so an action that throws does not see the same
     * element again. Any structural change to the list then throws ConcurrentModificationException.
     */
    @Override
    public boolean tryAdvance(ChainableConsumer<? super E> action) {
        Objects.requireNonNull(action);
        int hi = getFence();
        int index = this.index;
        if (index < hi) {
            this.index = index + 1;
            action.accept((E) getElementData(list)[index]);
            if (expectedModCount != getModCount(list)) {
                throw new ConcurrentModificationException();
            }
            return true;
        }
        return false;
    }

    /**
     * Consumes all remaining elements. index jumps to the end first, so a second call yields
     * nothing. Modification is checked only once the loop finishes.
     */
    @Override
    public void forEachRemaining(ChainableConsumer<? super E> action) {
        Objects.requireNonNull(action);
        ArrayList<E> list = this.list;
        Object[] array = getElementData(list);
        if (array != null) {
            int hi = this.fence;
            int modCount;
            if (hi < 0) {
                modCount = getModCount(list);
                hi = getSize(list);
            } else {
                modCount = expectedModCount;
            }
            int index = this.index;
            if (index >= 0) {
                this.index = hi;
                if (hi <= array.length) {
                    for (; index < hi; index++) {
                        action.accept((E) array[index]);
                    }
                    if (modCount == getModCount(list)) {
                        return;
                    }
                }
            }
        }
        throw new ConcurrentModificationException();
    }

    /**
     * Hands off the lower half and keeps the upper half. For lo=0, hi=10, mid is 5: the split
     * covers [0,5) and this keeps [5,10). Returns null when fewer than two elements remain.
     * Addition binds before >>>, and the unsigned shift keeps an overflowed sum positive.
     */
    @Override
    public SourceSpliterator<E> trySplit() {
        int hi = getFence();
        int lo = this.index;
        int mid = hi + lo >>> 1;
        ArrayListSpliterator split;
        if (lo >= mid) {
            split = null;
        } else {
            ArrayList<E> list = this.list;
            this.index = mid;
            split = new ArrayListSpliterator<>(list, lo, mid, expectedModCount);
        }
        return split;
    }

    public ArrayListSpliterator(ArrayList<E> list, int index, int fence, int expectedModCount) {
        this.list = list;
        this.index = index;
        this.fence = fence;
        this.expectedModCount = expectedModCount;
    }

    public static <T> Object[] getElementData(ArrayList<T> list) {
        return (Object[]) UNSAFE.getObject(list, elementDataOffset);
    }

    public static <T> int getModCount(ArrayList<T> list) {
        return UNSAFE.getInt(list, modCountOffset);
    }

    public static <T> int getSize(ArrayList<T> list) {
        return UNSAFE.getInt(list, sizeOffset);
    }

    @Override
    public int characteristics() {
        return 16464;
    }

    // reads the list's size and modification count on first use
    public final int getFence() {
        // Binding late lets elements added before traversal starts be included.
        int hi = this.fence;
        if (hi < 0) {
            ArrayList<E> list = this.list;
            expectedModCount = getModCount(list);
            hi = getSize(list);
            this.fence = hi;
        }
        return hi;
    }

    /**
     * Exact remaining count, since the end is fixed once bound.
     */
    @Override
    public long estimateSize() {
        return getFence() - index;
    }
}
