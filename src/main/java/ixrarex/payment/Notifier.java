package ixrarex.payment;

/**
 * Passes a notification on to the callback it holds.
 */
public interface Notifier {

    void notifyCallback();
}
