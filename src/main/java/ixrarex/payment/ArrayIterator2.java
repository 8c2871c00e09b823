/*
 * Read-only iterator that walks an array from index 0 to its end and refuses removal.
 */
package ixrarex.payment;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator2<T> implements Iterator<T>, Marker {

    public int index;
    public final T[] array;

    public ArrayIterator2(T[] array) {
        ParamChecks.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public T next() {
        // index++ has already advanced before the failing read throws. The catch steps it back so
        // index stays at array.length and hasNext keeps returning false.
        try {
            return array[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            --this.index;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
