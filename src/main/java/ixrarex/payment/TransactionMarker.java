/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package ixrarex.payment;

public interface TransactionMarker
{

}
