/*
 * Empty interface with no members, usable as a type tag.
 */
package ixrarex.payment;

public interface Marker18 {
}
