/*
 * A marker interface that declares no methods or constants at all.
 */
package ixrarex.payment;

public interface Marker2 {
}
