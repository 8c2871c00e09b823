/*
 * Empty marker interface with no members, used only to tag types.
 */
package ixrarex.payment;

public interface RequestMarker { }
