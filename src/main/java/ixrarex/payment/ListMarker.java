/*
 * Empty interface with no methods, usable only as a type tag.
 */
package ixrarex.payment;

public interface ListMarker {
}
