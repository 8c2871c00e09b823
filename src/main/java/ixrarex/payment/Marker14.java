/*
 * Declares an empty interface with no methods, used only as a type.
 */
package ixrarex.payment;

public interface Marker14 {}
