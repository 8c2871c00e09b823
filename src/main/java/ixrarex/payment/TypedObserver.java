package ixrarex.payment;

/**
 * Told of each new status of type T.
 */
public interface TypedObserver<T extends Notification2> {
    void onStatusChanged(T status);
}
