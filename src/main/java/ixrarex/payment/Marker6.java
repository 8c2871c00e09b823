/*
 * An interface that declares no methods, so implementing it adds only a type.
 */
package ixrarex.payment;

public interface Marker6 {}
