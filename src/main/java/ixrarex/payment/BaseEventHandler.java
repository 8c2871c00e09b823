package ixrarex.payment;

/**
 * The common type of the handlers that PIN entry reports its errors to.
 */
public interface BaseEventHandler {
}
