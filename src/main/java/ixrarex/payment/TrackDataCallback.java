/*
 * Declares an interface with no methods, so implementers need supply nothing.
 */
package ixrarex.payment;

public interface TrackDataCallback {
}
