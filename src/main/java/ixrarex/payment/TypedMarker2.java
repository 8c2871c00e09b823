/*
 * Generic interface that declares no members and places no constraint on T.
 */
package ixrarex.payment;

public interface TypedMarker2<T> {
}
