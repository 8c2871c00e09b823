package ixrarex.payment;

/**
 * Adds error, start and stop callbacks to the observer and int-result contracts.
 */
public interface TypedListener<T extends Notification2> extends TypedObserver<T>, IntResultListener {
    void onError(CardData5 data, SessionError error);

    void onStart();

    void onStop();
}
