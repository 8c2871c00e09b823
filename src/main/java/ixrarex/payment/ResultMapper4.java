/*
 * Declares an empty interface generic in an element type and a result type.
 */
package ixrarex.payment;

public interface ResultMapper4<Element, Result> {
}
