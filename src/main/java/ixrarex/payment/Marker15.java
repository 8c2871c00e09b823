/*
 * Declares an interface with no members.
 */
package ixrarex.payment;

public interface Marker15 {
}
