package ixrarex.payment;

/**
 * Adds event, start and stop callbacks to the observer and int-result contracts.
 */
public interface TypedListener<T extends Notification2> extends TypedObserver<T>, IntResultListener {
    void onEvent(CardData5 data, ErrorInfo error);

    void onStart();

    void onStop();
}
