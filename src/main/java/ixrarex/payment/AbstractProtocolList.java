package ixrarex.payment;

import java.util.AbstractList;

/**
 * Base of the message lists: a list may be changed until it is sealed, after which every write
 * fails.
 */
public abstract class AbstractProtocolList<E> extends AbstractList<E> implements ChainableList<E> {
    public boolean isMutable = true;

    /**
     * True while the list may still be changed (the list is not sealed yet).
     */
    @Override
    public boolean isReadOnly() {
        return isMutable;
    }

    @Override
    public final void seal() {
        isMutable = false;
    }

    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** Same as ensureMutable. */
    public void ensureIsMutable() {
        ensureMutable();
    }
}
