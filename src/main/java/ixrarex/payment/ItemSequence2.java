/*
 * Declares a sequence of items of type T that can hand out an iterator over them.
 */
package ixrarex.payment;

import java.util.Iterator;

public interface ItemSequence2<T> {
    Iterator<T> iterator();
}
