/*
 * Marker listener type: an EventListener3 for RawDataRequest, with no members of its own.
 */
package ixrarex.payment;

public interface PaymentStatusCallback extends EventListener3<RawDataRequest> {
}
