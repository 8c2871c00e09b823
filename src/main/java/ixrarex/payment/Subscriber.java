/*
 * Single subscribe call that takes a typed marker and may throw any exception.
 */
package ixrarex.payment;

public interface Subscriber<T> {
    void subscribe(TypedMarker3<T> marker) throws Exception;
}
