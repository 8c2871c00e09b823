/*
 * Class with no members, so instances hold no state or behaviour.
 */
package ixrarex.payment;

public class EmptyMarker3 {
}
