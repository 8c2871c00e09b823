package ixrarex.payment;

/**
 * Told of each status event that a service request reports.
 */
public interface StatusEventListener {
    void onStatusChanged(Event event);
}
