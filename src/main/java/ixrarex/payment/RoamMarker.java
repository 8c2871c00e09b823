/*
 * Declares no methods; types implement it only to share this type.
 */
package ixrarex.payment;

public interface RoamMarker {
}
