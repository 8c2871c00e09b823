/*
 * Declares no members, so it serves only as a type to implement.
 */
package ixrarex.payment;

public interface Marker3 {}
