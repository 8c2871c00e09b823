/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package ixrarex.payment;

public interface Marker8 {
}
