/*
 * Empty marker interface; implementing it adds no methods to a type.
 */
package ixrarex.payment;

public interface PaymentMarker {
}
