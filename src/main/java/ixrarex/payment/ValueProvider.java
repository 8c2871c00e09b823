/*
 * Declares a generic single-method source of a value of type V.
 */
package ixrarex.payment;

public interface ValueProvider<V> {

    V get();
}
