/*
 * Read-only view over another RawStringList: reads and size go to the delegate, and iterators walk
 * this view. Adding an entry throws UnsupportedOperationException, as do AbstractList's default
 * add, set and remove.
 */
package ixrarex.payment;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyStringList
        extends AbstractList
        implements RawStringList, RandomAccess {
    public final RawStringList delegate;

    public ReadOnlyStringList(RawStringList list) {
        this.delegate = list;
    }

    @Override
    public final List<?> getNestedItems() {
        return this.delegate.getNestedItems();
    }

    @Override
    public final Object getItemAt(int index) {
        return this.delegate.getItemAt(index);
    }

    @Override
    public final Object get(int index) {
        // Each element must be a String, or the cast throws ClassCastException.
        return (String) this.delegate.get(index);
    }

    @Override
    public final Iterator<String> iterator() {
        return new StringSetIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        return new StringListIteratorAdapter(this, index);
    }

    @Override
    public final RawStringList copy() {
        // Returns this same view instead of a new list, so no copy is made.
        return this;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final void addEntry(ByteString entry) {
        throw new UnsupportedOperationException();
    }
}
