/*
 * Declares no methods; implementing it only tags a type as Marker22.
 */
package ixrarex.payment;

public interface Marker22 {
}
