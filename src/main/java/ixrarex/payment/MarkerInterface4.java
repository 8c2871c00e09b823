/*
 * Declares an interface with no methods of its own.
 */
package ixrarex.payment;

public interface MarkerInterface4 {
}
