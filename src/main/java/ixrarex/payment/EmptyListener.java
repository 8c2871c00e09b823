/*
 * A marker implementation of EventMarker2 with no members.
 */
package ixrarex.payment;

public class EmptyListener implements EventMarker2 {}
