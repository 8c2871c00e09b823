/*
 * Supplies a value of type T on demand through get.
 */
package ixrarex.payment;

public interface Provider2<T> {
    T get();
}
