package ixrarex.payment;

/**
 * Receives the outcome of a request (success, error or exception, as an event) and the progress
 * codes reported while it runs.
 */
public interface EventListener {
    void onEvent(Event event);

    void onStatusChanged(int status);
}
