package ixrarex.payment;

/**
 * Marks the listeners kept in ListenerRegistry.
 */
public interface Listener5 {
}
