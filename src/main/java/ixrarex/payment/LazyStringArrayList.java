package ixrarex.payment;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * Each element is held as a String, a ByteString or a byte array and decoded to a String on read.
 * set and add store Strings, while w stores ByteStrings.
 */
public final class LazyStringArrayList extends AbstractProtocolList implements RawStringList, RandomAccess {

    /**
     * Shared single instance. Because the static block seals it, copy() returns it
     * directly instead of wrapping it.
     */
    public static final LazyStringArrayList EMPTY_LIST = new LazyStringArrayList(10);

    public final List<Object> list;

    public LazyStringArrayList(int initialCapacity) {
        list = new ArrayList<>(initialCapacity);
    }

    public LazyStringArrayList(ArrayList<Object> list) {
        this.list = list;
    }

    /**
     * Returns an unmodifiable view of the underlying elements, each either a {@link String},
     * a {@link ByteString} or a {@code byte} array.
     */
    @Override
    public final List<?> getNestedItems() {
        return Collections.unmodifiableList(list);
    }

    /**
     * Handles only String, ByteString or byte[]. Any other type fails the byte[] cast, and null
     * makes the String constructor throw NullPointerException.
     */
    public static String asString(Object o) {
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ByteString) {
            ByteString bs = (ByteString) o;
            Charset charset = ByteUtils.UTF8;
            return bs.size() == 0 ? "" : bs.toString(charset);
        } else {
            return new String((byte[]) o, ByteUtils.UTF8);
        }
    }

    @Override
    public final ChainableList slice(int minCapacity) {
        // A capacity below the current size is rejected. The result has its own backing list, so
        // later structural changes to either list do not affect the other.
        if (minCapacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> array = new ArrayList<>(minCapacity);
        array.addAll(list);
        return new LazyStringArrayList(array);
    }

    @Override
    public final Object getItemAt(int index) {
        return list.get(index);
    }

    @Override
    public final Object get(int index) {
        // A decoded value replaces the raw entry only when isValidUtf8() is true for a ByteString, or
        // when the UTF-8 check returns 0 for a byte array. Otherwise every get decodes the entry
        // again.
        Object o = list.get(index);
        if (o instanceof String) {
            return (String) o;
        }
        if (o instanceof ByteString) {
            ByteString bs = (ByteString) o;
            Charset charset = ByteUtils.UTF8;
            String s;
            if (bs.size() == 0) {
                s = "";
            } else {
                s = bs.toString(charset);
            }
            if (bs.isValidUtf8()) {
                // Replace the raw entry with the decoded string
                list.set(index, s);
            }
            return s;
        } else {
            byte[] ba = (byte[]) o;
            String s = new String(ba, ByteUtils.UTF8);
            if (Utf8Encoding.impl.partialValidate(0, ba, 0, ba.length) == 0) {
                list.set(index, s);
            }
            return s;
        }
    }

    @Override
    public final Object set(int index, Object element) {
        // Non-String elements throw ClassCastException. The replaced element is returned decoded
        // to a String.
        String s = (String) element;
        ensureMutable();
        return asString(list.set(index, s));
    }

    @Override
    public final void add(int index, Object element) {
        String s = (String) element;
        ensureMutable();
        list.add(index, s);
        // modCount grows only on structural changes (add, remove, addAll, clear, w). set leaves it
        // unchanged.
        modCount++;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        Object o = list.remove(index);
        modCount++;
        return asString(o);
    }

    @Override
    public final boolean addAll(Collection c) {
        return addAll(size(), c);
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        ensureMutable();
        // For a RawStringList, the list from its getNestedItems() is added in place of the collection
        // itself. For this class that list holds the raw stored objects, so nothing is decoded on
        // copy.
        if (c instanceof RawStringList) {
            c = ((RawStringList) c).getNestedItems();
        }
        boolean ret = list.addAll(index, c);
        modCount++;
        return ret;
    }

    @Override
    public final void clear() {
        ensureMutable();
        list.clear();
        modCount++;
    }

    @Override
    public final int size() {
        return list.size();
    }

    /**
     * Adds the given {@link ByteString} to the list.
     */
    @Override
    public final void addEntry(ByteString value) {
        ensureMutable();
        list.add(value);
        modCount++;
    }

    @Override
    public final RawStringList copy() {
        return isMutable ? new ReadOnlyStringList(this) : this;
    }

    static {
        EMPTY_LIST.isMutable = false;
    }
}
