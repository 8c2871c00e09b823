/*
 * Declares a single-method callback that receives one item of type T.
 */
package ixrarex.payment;

public interface Consumer2<T> {
    void accept(T item);
}
