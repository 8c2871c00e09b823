/*
 * Declares no members; implementing it only tags a type.
 */
package ixrarex.payment;

public interface MarkerInterface {
}
