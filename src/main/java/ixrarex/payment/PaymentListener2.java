/*
 * Marker subtype of OperationListener that declares no methods of its own.
 */
package ixrarex.payment;

public interface PaymentListener2 extends OperationListener {
}
