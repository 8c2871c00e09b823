/*
 * Generic supplier whose get returns a value of type V.
 */
package ixrarex.payment;

public interface Provider5<V> {
    V get();
}
