/*
 * Splits and walks a Vector by reading its modCount, elementCount and elementData fields directly
 * through Unsafe. A fence below zero means the range is not yet bound; the first getFence binds
 * the array, the count and the mod count under the vector's lock. trySplit hands off the lower
 * half of the remaining range. tryAdvance checks for concurrent change after each element, while
 * forEachRemaining checks only once at the end.
 */
package ixrarex.payment;

import java.util.AbstractList;
import java.util.ConcurrentModificationException;
import java.util.Objects;
import java.util.Vector;

import sun.misc.Unsafe;

// Spliterator de Vector que lê os campos internos diretamente via Unsafe.
public final class VectorSpliterator<E> implements SourceSpliterator<E> {
    public static final Unsafe UNSAFE = CompleterUnsafeAccess.UNSAFE;

    // offsets dos campos internos de AbstractList/Vector
    public static final long modCountOffset;
    public static final long elementCountOffset;
    public static final long elementDataOffset;

    static {
        // Field offsets are resolved once, when the class loads. Any failure is rethrown as an
        // Error, so the class cannot be used.
        try {
            modCountOffset = UNSAFE.objectFieldOffset(AbstractList.class.getDeclaredField("modCount"));
            elementCountOffset = UNSAFE.objectFieldOffset(Vector.class.getDeclaredField("elementCount"));
            elementDataOffset = UNSAFE.objectFieldOffset(Vector.class.getDeclaredField("elementData"));
        } catch (Exception e) {
            throw new Error(e);
        }
    }

    public final Vector<E> vector;
    /**
     * A snapshot of the vector's array, taken when the fence is bound; later growth of the vector
     * is not seen.
     */
    public Object[] elements;

    /**
     * index is the next position to read and fence is the exclusive end; a negative fence means it
     * is still unbound.
     */
    public int index, fence;

    /**
     * The mod count seen at binding; a difference from the live value raises
     * ConcurrentModificationException.
     */
    public int expectedModCount;

    public VectorSpliterator(Vector<E> vector, Object[] array, int origin, int fence, int expectedModCount) {
        this.vector = vector;
        this.elements = array;
        this.index = origin;
        this.fence = fence;
        this.expectedModCount = expectedModCount;
    }

    public final int getFence() {
        int hi = fence;
        if (hi < 0) {
            // Binding under the vector's monitor reads the array, mod count and count as one
            // consistent set.
            synchronized(vector) {
                elements = getElementData(vector);
                expectedModCount = getModCount(vector);
                fence = hi = getElementCount(vector);
            }
        }
        return hi;
    }

    @Override
    public SourceSpliterator<E> trySplit() {
        int hi = getFence(), lo = this.index;
        // The midpoint uses an unsigned shift. For lo=0 and hi=10 it is 5: the new spliterator
        // takes [0,5) and this one keeps [5,10). For lo=4 and hi=5 the midpoint is 4, so null is
        // returned.
        var miner = ((hi + lo) >>> 1);
        return (lo >= miner) ? null :
                new VectorSpliterator(vector, elements, lo, this.index = miner,
                        expectedModCount);
    }

    @Override
    public boolean tryAdvance(ChainableConsumer<? super E> action) {
        Objects.requireNonNull(action);
        int hi = getFence(), i = index;
        if (hi > i) {
            // index moves on before the action runs, so an exception from the action does not make
            // the element be read again.
            index = i + 1;
            action.accept((E) elements[i]);
            if (expectedModCount != getModCount(vector))
                throw new ConcurrentModificationException();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void forEachRemaining(ChainableConsumer<? super E> action) {
        Objects.requireNonNull(action);
        int hi = getFence();
        Object[] a = elements;
        int i;
        // index is set to the fence before the loop, so this spliterator is used up even if the
        // action throws.
        for (i = index, index = hi; i < hi; i++) {
            @SuppressWarnings("unchecked") final E e = (E) a[i];
            action.accept(e);
        }
        // Concurrent change is detected only after all elements have been passed to the action.
        if (getModCount(vector) != expectedModCount)
            throw new ConcurrentModificationException();
    }

    @Override
    public long estimateSize() { return (long) (getFence() - index); }

    @Override
    public int characteristics() {
        // ORDERED | SIZED | SUBSIZED
        return 16464;
    }

    @SuppressWarnings("unchecked")
    public static <T> Object[] getElementData(Vector<T> v) {
        return (Object[]) UNSAFE.getObject(v, elementDataOffset);
    }

    // leitura direta dos campos int do Vector
    public static <T> int getModCount(Vector<T> v) {
        return UNSAFE.getInt(v, modCountOffset);
    }

    public static <T> int getElementCount(Vector<T> v) {
        return UNSAFE.getInt(v, elementCountOffset);
    }
}
