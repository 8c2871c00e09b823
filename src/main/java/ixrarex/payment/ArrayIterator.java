/*
 * Walks the given array in index order without copying it, so a write to a slot made before that
 * slot is reached is what next returns; removal is unsupported.
 */
package ixrarex.payment;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator<T> implements Iterator<T> {
    public final T[] array;
    public int index;

    public ArrayIterator(T[] array) {
        this.index = 0;
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public T next() {
        // Past the end, next throws and reports the index, so a fourth call on a 3-element array
        // gives "Out of elements: 3".
        if (index == array.length) {
            throw new NoSuchElementException("Out of elements: " + index);
        } else {
            return array[index++];
        }
    }

    /**
     * Not supported.
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Cannot remove element from an Array.");
    }
}
