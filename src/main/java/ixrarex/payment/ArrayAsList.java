package ixrarex.payment;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/**
 * A fixed-size list view over an array. When the array came from varargs of Object, toArray may
 * hand back the array itself; otherwise it returns an Object[] copy.
 */
public final class ArrayAsList<E> extends AbstractList<E> implements RandomAccess {

    public final E[] values;
    public final boolean isVarargs;

    public ArrayAsList(E[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public E get(int index) {
        return values[index];
    }

    @Override
    public E set(int index, E element) {
        E old = values[index];
        values[index] = element;
        return old;
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        if (isVarargs && values.getClass() == Object[].class) {
            return values;
        }
        return Arrays.copyOf(values, values.length, Object[].class);
    }
}
