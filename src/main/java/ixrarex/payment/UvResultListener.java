/*
 * Response listener fixed to SimpleRequest, adding no methods of its own.
 */
package ixrarex.payment;

public interface UvResultListener extends ResponseListener<SimpleRequest> {
}
