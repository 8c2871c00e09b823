/*
 * An empty interface with no members, used only as a type.
 */
package ixrarex.payment;

public interface ListenerMarker {
}
