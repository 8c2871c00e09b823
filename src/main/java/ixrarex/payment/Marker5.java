/*
 * Declares no members; a type marks itself by implementing it.
 */
package ixrarex.payment;

public interface Marker5 {
}
