/*
 * Declares an empty interface with no methods or constants.
 */
package ixrarex.payment;

public interface Marker9 {
}
