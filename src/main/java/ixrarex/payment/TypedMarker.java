/*
 * Generic interface with no members; it only tags a type with a parameter.
 */
package ixrarex.payment;

public interface TypedMarker<T> {
}
