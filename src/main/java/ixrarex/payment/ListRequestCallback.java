/*
 * IndexedCallback specialised to ListRequest values, adding no members of its own.
 */
package ixrarex.payment;

public interface ListRequestCallback extends IndexedCallback<ListRequest> {
}
