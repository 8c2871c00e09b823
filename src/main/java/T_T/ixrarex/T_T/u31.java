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
 * offsets. b is the next index. c is the end, which stays negative until first use. d is the
 * expected modCount.
 */
public final class u31<E> implements SourceSpliterator<E> {
    public static final Unsafe e = CompleterUnsafeAccess.UNSAFE;
    public static final long g;
    public static final long f;
    public static final long h;
    public final ArrayList<E> a;
    public int b;
    public int c;
    public int d;

    static {
        try {
            g = e.objectFieldOffset(AbstractList.class.getDeclaredField("modCount"));
            f = e.objectFieldOffset(ArrayList.class.getDeclaredField("size"));
            // the backing array field is named differently on some runtimes
            String arrayField = o41.i ? "array" : "elementData";
            h = e.objectFieldOffset(ArrayList.class.getDeclaredField(arrayField));
        } catch (Exception ex) {
            // Without these fields the class cannot work, so class init fails with an Error.
            throw new Error(ex);
        }
    }

    /**
     * Advances b before calling the action, so an action that throws does not see the same element
     * again. Any structural change to the list then throws ConcurrentModificationException.
     */
    @Override
    public boolean tryAdvance(ChainableConsumer<? super E> action) {
        Objects.requireNonNull(action);
        int hi = g();
        int index = this.b;
        if (index < hi) {
            this.b = index + 1;
            action.accept((E) e(a)[index]);
            if (d != h(a)) {
                throw new ConcurrentModificationException();
            }
            return true;
        }
        return false;
    }

    /**
     * Consumes all remaining elements. b jumps to the end first, so a second call yields nothing.
     * Modification is checked only once the loop finishes.
     */
    @Override
    public void forEachRemaining(ChainableConsumer<? super E> action) {
        Objects.requireNonNull(action);
        ArrayList<E> list = this.a;
        Object[] array = e(list);
        if (array != null) {
            int hi = this.c;
            int modCount;
            if (hi < 0) {
                modCount = h(list);
                hi = o(list);
            } else {
                modCount = d;
            }
            int index = this.b;
            if (index >= 0) {
                this.b = hi;
                if (hi <= array.length) {
                    for (; index < hi; index++) {
                        action.accept((E) array[index]);
                    }
                    if (modCount == h(list)) {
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
        int hi = g();
        int lo = this.b;
        int mid = hi + lo >>> 1;
        u31 split;
        if (lo >= mid) {
            split = null;
        } else {
            ArrayList<E> list = this.a;
            this.b = mid;
            split = new u31<>(list, lo, mid, d);
        }
        return split;
    }

    public u31(ArrayList<E> a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static <T> Object[] e(ArrayList<T> list) {
        return (Object[]) e.getObject(list, h);
    }

    public static <T> int h(ArrayList<T> list) {
        return e.getInt(list, g);
    }

    public static <T> int o(ArrayList<T> list) {
        return e.getInt(list, f);
    }

    @Override
    public int characteristics() {
        return 16464;
    }

    // reads the list's size and modification count on first use
    public final int g() {
        // Binding late lets elements added before traversal starts be included.
        int hi = this.c;
        if (hi < 0) {
            ArrayList<E> list = this.a;
            d = h(list);
            hi = o(list);
            this.c = hi;
        }
        return hi;
    }

    /**
     * Exact remaining count, since the end is fixed once bound.
     */
    @Override
    public long estimateSize() {
        return g() - b;
    }
}
