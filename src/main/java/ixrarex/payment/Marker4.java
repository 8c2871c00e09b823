/*
 * Declares no members and serves only as a type that classes can implement.
 */
package ixrarex.payment;

public interface Marker4 {
}
