/*
 * A growable list of primitive booleans: the values array holds the elements and size counts how
 * many of its leading slots are in use, so the capacity can be larger than the size. Every method
 * that changes the list calls ensureMutable first. get, set and remove check indexes against size,
 * not capacity. Adds and removes bump modCount, but set does not.
 */
package ixrarex.payment;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class BooleanArrayList extends AbstractProtocolList implements ChainableList, ListMarker, RandomAccess {
    /**
     * Backing storage. Only slots 0 to size-1 hold elements; later slots are spare capacity.
     */
    public boolean[] values;
    public int size;

    static {
        new BooleanArrayList(new boolean[0], 0).isMutable = false;
    }

    public BooleanArrayList() {
        this(new boolean[10], 0);
    }

    public BooleanArrayList(boolean[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public final ChainableList slice(int newSize) {
        if (newSize < size)
            throw new IllegalArgumentException();
        return new BooleanArrayList(Arrays.copyOf(values, newSize), size);
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = ByteUtils.UTF8;
        Objects.requireNonNull(collection);
        if (!(collection instanceof BooleanArrayList)) return super.addAll(collection);
        BooleanArrayList clist = (BooleanArrayList) collection;
        int otherSize = clist.size;
        if (otherSize == 0)
            return false;
        // Rejects a combined size that would overflow int before any array grows.
        if (Integer.MAX_VALUE - this.size < otherSize)
            throw new OutOfMemoryError();
        int newSize = this.size + otherSize;
        // Grows to exactly the combined size, with no spare room, and only when the current
        // capacity is too small.
        if (newSize > values.length) {
            this.values = java.util.Arrays.copyOf(values, newSize);
        }
        System.arraycopy(clist.values, 0, this.values, this.size, clist.size);
        this.size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final void add(int index, Object n) {
        insert(index, (Boolean) n);
    }

    public final void insert(int index, boolean value) {
        ensureMutable();
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
        // With room to spare, the tail shifts right in place. When the array is full, a new one of
        // size*3/2+1 is made, so 10 becomes 16 and 0 becomes 1, and the elements are copied around
        // the gap at index.
        if (this.size < this.values.length) {
            System.arraycopy(values, index, values, index + 1, size - index);
        } else {
            // grow by half when full
            boolean[] nvalues = new boolean[(size * 3 / 2 + 1)];
            System.arraycopy(values, 0, nvalues, 0, index);
            System.arraycopy(values, index, nvalues, index + 1, size - index);
            this.values = nvalues;
        }
        values[index] = value;
        size++;
        modCount++;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return values[index];
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    public final String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof BooleanArrayList))
            return super.equals(o);
        BooleanArrayList clist = (BooleanArrayList) o;
        if (size != clist.size)
            return false;
        boolean[] ovalues = clist.values;
        for (int i = 0; i < size; i++) {
            if (!(values[i] == ovalues[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++)
            result = 31 * result + ByteUtils.hashBoolean(values[i]);
        return result;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        boolean value = values[index];
        // The number of elements after index that must shift left by one; it is zero when the last
        // element is removed.
        final int movedSize = size - index - 1;
        if (movedSize > 0)
            System.arraycopy(values, index + 1, values, index, movedSize);
        size--;
        modCount++;
        return value;
    }

    @Override
    public final boolean remove(Object o) {
        ensureMutable();
        for (int i = 0; i < size; i++) {
            // values[i] is boxed to a Boolean, so only the first element equal to the given
            // Boolean is removed.
            if (o.equals(values[i])) {
                int movedSize = size - i - 1;
                if (movedSize > 0)
                    System.arraycopy(values, i + 1, values, i, movedSize);
                size--;
                modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex)  {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        // Shifts the tail from toIndex down to fromIndex. For example, size 5 with the range [1,3)
        // moves elements 3 and 4 to slots 1 and 2, and the size becomes 3.
        System.arraycopy(values, toIndex, values, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public final Object set(int index, Object n) {
        // The cast runs before the mutability and index checks, so a non-Boolean argument fails
        // first.
        boolean value = (Boolean) n;
        ensureMutable();
        checkIndex(index);
        boolean old = values[index];
        values[index] = value;
        return old;
    }

    @Override
    public final int size() {
        return size;
    }
}
