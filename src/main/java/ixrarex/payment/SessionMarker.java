/*
 * Marker interface with no methods; a type is tagged by implementing it.
 */
package ixrarex.payment;

public interface SessionMarker {
}
