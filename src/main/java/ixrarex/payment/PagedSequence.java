/*
 * Extends ItemSequence2 with take, which returns a sequence for an int count.
 */
package ixrarex.payment;

public interface PagedSequence<T> extends ItemSequence2<T>
{

    ItemSequence2<T> take(int n);

}
