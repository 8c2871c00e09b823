/*
 * Declares no methods; a type that implements it is only marked as an Observer2.
 */
package ixrarex.payment;

public interface Observer2 {
}
