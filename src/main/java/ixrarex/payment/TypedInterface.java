/*
 * Marker interface that adds no members to BaseInterface.
 */
package ixrarex.payment;

public interface TypedInterface extends BaseInterface {
}
