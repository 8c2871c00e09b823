/*
 * Provides shared immutable empty iterator and iterable instances from Collections, typed over
 * Object.
 */
package ixrarex.payment;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyIterators {
    public static final Iterator<Object> emptyIterator = Collections.emptyIterator();
    public static final Iterable<Object> emptyIterable = Collections.emptyList();
}
