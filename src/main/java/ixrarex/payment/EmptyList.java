/*
 * A single immutable list with no elements. get always throws, and size is 0.
 */
package ixrarex.payment;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared empty, read-only list.
 */
public final class EmptyList<E> extends AbstractList<E> implements RandomAccess, Serializable {

    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    /**
     * Deserialization returns INSTANCE, so there is only ever one instance of this list.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
