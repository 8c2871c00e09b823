package ixrarex.payment;

/**
 * An interface with no members, usable only as a type marker.
 */
public interface MarkerInterface3 {
}
