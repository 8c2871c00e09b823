package ixrarex.payment;

import java.util.Iterator;

public final class EmptyIterators {
    public static final Iterator<Object> emptyIterator = new EmptyIteratorImpl();
    public static final Iterable<Object> emptyIterable = new EmptyIterable();
}
