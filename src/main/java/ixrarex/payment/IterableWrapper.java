/*
 * Adapts any Iterable to ItemSequence2. It holds the Iterable by reference and passes each
 * iterator call on to it.
 */
package ixrarex.payment;

import java.util.Iterator;

public final class IterableWrapper implements ItemSequence2 {

    public final Iterable items;

    public IterableWrapper(Iterable iterable) {
        items = iterable;
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
