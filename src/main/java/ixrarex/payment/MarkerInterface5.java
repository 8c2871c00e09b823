/*
 * Interface with no members; implementing it adds no methods or state.
 */
package ixrarex.payment;

public interface MarkerInterface5 {
}
