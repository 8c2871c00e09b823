/*
 * Marker interface: IndexedCallback fixed to SimpleRequest, adding no members of its own.
 */
package ixrarex.payment;

public interface ResponseHandler8 extends IndexedCallback<SimpleRequest> {}
