/*
 * Marker3 extension that adds a query for whether disposal happened.
 */
package ixrarex.payment;

public interface DisposableHandle extends Marker3 {

    boolean isDisposed();
}
