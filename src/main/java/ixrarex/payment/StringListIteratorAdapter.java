package ixrarex.payment;

import java.util.ListIterator;

/**
 * Read-only view over the delegate's list iterator; add, remove and set always throw
 * UnsupportedOperationException.
 */
public final class StringListIteratorAdapter implements ListIterator {
    public final ReadOnlyStringList list;
    public ListIterator<String> iterator;
    public final int startIndex;

    public StringListIteratorAdapter(ReadOnlyStringList readonlystringlist, int i) {
        this.list = readonlystringlist;
        this.startIndex = i;
        // Starts at index i, so the first next() returns element i.
        iterator = readonlystringlist.delegate.listIterator(i);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }

    @Override
    public final int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public final Object previous() {
        return iterator.previous();
    }

    @Override
    public final int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
