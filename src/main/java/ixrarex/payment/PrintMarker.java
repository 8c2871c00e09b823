/*
 * Interface that declares no methods and extends no other interface.
 */
package ixrarex.payment;

public interface PrintMarker {}
