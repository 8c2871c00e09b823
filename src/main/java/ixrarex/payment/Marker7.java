/*
 * Declares no members, so implementing it only marks a type.
 */
package ixrarex.payment;

public interface Marker7 {
}
