/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package ixrarex.payment;

public interface TaggedMarker {
}
