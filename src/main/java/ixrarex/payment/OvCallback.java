package ixrarex.payment;

public interface OvCallback extends IndexedCallback<TerminalKeysRequest> {
    /** The key list result, as onEvent receives it. */
    default void onKeysResult(TerminalKeysRequest result) {
        onEvent(result);
    }
}
