package ixrarex.payment;

/**
 * A contract with a single stop() call and nothing else.
 */
public interface Stoppable extends MarkerContract {
    void stop();
}
