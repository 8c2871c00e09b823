/*
 * A growable list of primitive longs, backed by a long array and a logical size, whose boxed List
 * methods delegate to long-based helpers. Slots at and past size are unused capacity. Every
 * mutator calls ensureIsMutable first, and structural changes bump modCount while set does not.
 * equals and addAll take fast paths when the other side is also a LongArrayList.
 */
package ixrarex.payment;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class LongArrayList extends AbstractProtocolList<Long> implements LongSource, ListMarker, RandomAccess {
    public static final LongArrayList EMPTY = new LongArrayList(new long[0], 0);

    static {
        // Cleared right after construction so the shared EMPTY instance is flagged immutable for
        // ensureIsMutable.
        EMPTY.isMutable = false;
    }

    /**
     * The backing store for the list.
     */
    public long[] data;

    /**
     * The size of the list.
     */
    public int size;

    /**
     * Constructs an empty list.
     */
    public LongArrayList() {
        this.data = new long[10];
        this.size = 0;
    }

    /**
     * Adopts the given array without copying. size must not exceed data.length, and the entries
     * before size are the list contents.
     */
    public LongArrayList(long[] data, int size) {
        this.data = data;
        this.size = size;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addAll(final Collection<? extends Long> c) {
        ensureIsMutable();
        Charset charset = ByteUtils.UTF8;
        Objects.requireNonNull(c);

        // See if this is a LongArrayList. If so, specialize.
        if (!(c instanceof LongArrayList)) return super.addAll(c);

        LongArrayList list = (LongArrayList) c;
        // Adding an empty list changes nothing and reports false.
        if (list.size == 0) return false;
        // Guards against int overflow of size + list.size: size 2^31-10 plus 20 would wrap
        // negative.
        if (Integer.MAX_VALUE - size < list.size) throw new OutOfMemoryError();
        final int newSize = size + list.size;
        if (newSize > data.length) {
            // Grows to exactly the needed length rather than by 1.5x.
            data = Arrays.copyOf(data, newSize);
        }
        System.arraycopy(list.data, 0, data, size, list.size);
        size = newSize;
        ++modCount;
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public void add(final int index, final Long element) {
        insertLong(index, element);
    }

    /** {@inheritDoc} */
    @Override
    public Long get(final int index) {
        return getLong(index);
    }

    public long getLong(int index) {
        checkIndex(index);
        return data[index];
    }

    public void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public String outOfBoundsMessage(int index) {
        return new StringBuilder(35).append("Index:").append(index).append(", Size:").append(size).toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ChainableList<Long> slice(int endIndex) {
        return prefixCopy(endIndex);
    }

    /**
     * Returns a copy whose backing array has {@code endIndex} slots; {@code endIndex} must not be below the size.
     */
    public LongSource prefixCopy(int endIndex) {
        // With size 3 and endIndex 5 this gives a list of size 3 whose array has 5 slots, the last
        // two zero; endIndex 2 throws.
        if (endIndex >= size) {
            return new LongArrayList(Arrays.copyOf(data, endIndex), size);
        }
        throw new IllegalArgumentException();
    }

    public void insertLong(final int index, final long element) {
        ensureIsMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }

        // With spare room the elements from index shift right in place. Otherwise a new array of
        // size*3/2+1 slots is filled around the gap, so size 10 grows to 16 and size 0 grows to 1.
        if (size < data.length) {
            // Shift everything over to make room
            System.arraycopy(data, index, data, index + 1, size - index);
        } else {
            // Resize to 1.5x the size
            long[] newData = new long[(size * 3) / 2 + 1];

            // Copy the elements from the front of the list.
            System.arraycopy(data, 0, newData, 0, index);

            // Copy the elements from the back of the list.
            System.arraycopy(data, index, newData, index + 1, size - index);

            data = newData;
        }

        // Set the new element
        data[index] = element;
        ++size;
        ++modCount;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int size() {
        return size;
    }

    /** {@inheritDoc} */
    @Override
    public Long remove(final int index) {
        ensureIsMutable();
        checkIndex(index);
        final long oldValue = data[index];

        if (index < size - 1) {
            System.arraycopy(data, index + 1, data, index, size - index - 1);
        }

        size--;
        modCount++;
        return oldValue;
    }

    @Override
    public boolean remove(final Object o) {
        ensureIsMutable();
        for (int i = 0; i < size; i++) {
            // Each element is boxed to Long for the comparison, so only a Long argument can match;
            // an Integer 5 never equals a stored 5L.
            if (o.equals(data[i])) {
                System.arraycopy(data, i + 1, data, i, size - i - 1);
                size--;
                modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) throw new IndexOutOfBoundsException("toIndex < fromIndex");
        // Shifts the tail [toIndex, size) down to fromIndex: with size 6, removing [1,3) moves
        // elements 3..5 to slots 1..3 and leaves size 4.
        System.arraycopy(data, toIndex, data, fromIndex, size - toIndex);
        final int deleteCount = toIndex - fromIndex;
        size -= deleteCount;
        modCount++;
    }

    /** {@inheritDoc} */
    @Override
    public Long set(final int index, final Long element) {
        // The Long is unboxed first, so a null element throws before the mutability and index
        // checks run.
        final long newValue = element;
        ensureIsMutable();
        checkIndex(index);
        final long oldValue = data[index];
        data[index] = newValue;
        return oldValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LongArrayList)) {
            return super.equals(o);
        }

        LongArrayList other = (LongArrayList) o;
        if (size != other.size) {
            return false;
        }

        final long[] dataOrNull = other.data;
        // Only the first size slots are compared, so leftover capacity never affects equality.
        for (int i = 0; i < size; i++) {
            if (data[i] != dataOrNull[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        int hashCode = 1;
        // Starts from 1 and accumulates 31*h + hashLong(element) over the first size slots only.
        for (int i = 0; i < size; i++) {
            hashCode = 31 * hashCode + ByteUtils.hashLong(data[i]);
        }
        return hashCode;
    }
}
