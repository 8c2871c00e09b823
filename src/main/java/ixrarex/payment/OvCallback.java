package ixrarex.payment;

public interface OvCallback extends IndexedCallback<TerminalKeysRequest> {
    /** The key list result, as onEvent receives it. */
    default void onKeysResult(TerminalKeysRequest result) {
        onEvent(result);
    }

    /** The key list result is handled by onResult (KeyLoadCallback2). */
    @Override
    default void onEvent(TerminalKeysRequest result) {
        onResult(result);
    }

    /** Handles a key list result (a TerminalKeysRequest). */
    void onResult(Event event);
}
