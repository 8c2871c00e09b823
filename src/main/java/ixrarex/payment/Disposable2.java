package ixrarex.payment;

/**
 * A connection listener that {@link TimedConnection} holds while it connects.
 */
public interface Disposable2 {
}
