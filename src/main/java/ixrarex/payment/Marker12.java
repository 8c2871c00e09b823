/*
 * Marker interface that declares no methods or constants.
 */
package ixrarex.payment;

public interface Marker12 {
}
