package ixrarex.payment;

/**
 * Hears how a transaction goes: its progress codes, then its result event.
 */
public interface TransactionCallback2 extends EventListener3<Event> {

    void onStatus(int code);

    void onResult(Event result);

    default void onEvent(Event event) {
        onResult(event);
    }
}
