/*
 * Abstract lifecycle with states ordered from DESTROYED up to RESUMED, the events that move
 * between them, and observer registration.
 */
package ixrarex.payment;

public abstract class Lifecycle3 {
    public enum State {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED;
    }

    public enum Event {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY,
        ON_ANY;
    }

    public abstract void addObserver(Marker19 observer);
}
