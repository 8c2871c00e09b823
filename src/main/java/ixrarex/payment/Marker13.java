/*
 * Empty interface that declares no members for implementers to provide.
 */
package ixrarex.payment;

public interface Marker13 {}
