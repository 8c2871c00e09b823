/*
 * Single-method test of a value of type T that returns true or false.
 */
package ixrarex.payment;

public interface Predicate<T> {
  boolean test(T value);
}
