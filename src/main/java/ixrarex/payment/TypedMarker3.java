/*
 * Generic marker interface with no methods for implementers to provide.
 */
package ixrarex.payment;

public interface TypedMarker3<T> {
}
