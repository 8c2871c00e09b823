/*
 * Empty interface with no methods; implementing it adds only the type.
 */
package ixrarex.payment;

public interface Marker16 {
}
