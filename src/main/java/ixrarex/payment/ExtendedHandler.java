/*
 * Marker interface that adds no methods of its own to BaseEventHandler.
 */
package ixrarex.payment;

public interface ExtendedHandler extends BaseEventHandler {
}
