/*
 * Subtype of TotalResponse that adds no fields or behaviour.
 */
package ixrarex.payment;

public class ExtendedPaymentView extends TotalResponse {
}
