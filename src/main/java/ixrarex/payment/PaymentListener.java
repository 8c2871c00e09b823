/*
 * IndexedCallback specialised to ReconciliationRequest values, adding no members of its own.
 */
package ixrarex.payment;

public interface PaymentListener extends IndexedCallback<ReconciliationRequest> {

}
