/*
 * Declares no methods; implementing it only tags a class with this type.
 */
package ixrarex.payment;

public interface ServiceMarker {
}
