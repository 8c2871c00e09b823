/*
 * Indexed callback interface fixed to ServiceRequest2 that adds no methods of its own.
 */
package ixrarex.payment;

public interface ServiceRequestCallback extends IndexedCallback<ServiceRequest2> {
}
