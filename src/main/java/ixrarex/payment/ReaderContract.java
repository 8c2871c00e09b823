/*
 * An IndexedCallback bound to ServiceRequest values, with no members of its own.
 */
package ixrarex.payment;

public interface ReaderContract extends IndexedCallback<ServiceRequest> {
}
