/*
 * Declares no members. Types implement it only to carry this type.
 */
package ixrarex.payment;

public interface Marker11 {
}
