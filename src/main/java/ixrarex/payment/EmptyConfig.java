/*
 * An EventMarker2 implementation that adds no members of its own.
 */
package ixrarex.payment;

public class EmptyConfig implements EventMarker2 {

}
