package ixrarex.payment;

/**
 * Told of each completed status of type T.
 */
public interface TypedObserver<T extends Notification2> {
    void onCompleted(T status);
}
