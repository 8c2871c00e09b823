/*
 * An empty interface with no methods, serving only as a type marker.
 */
package ixrarex.payment;

public interface Marker10 {
}
