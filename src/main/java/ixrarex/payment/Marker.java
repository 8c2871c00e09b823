/*
 * Declares no methods, so implementing it adds only a type to check against.
 */
package ixrarex.payment;

public interface Marker {

}
