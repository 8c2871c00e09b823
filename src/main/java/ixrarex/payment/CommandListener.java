package ixrarex.payment;

/**
 * Hears how a command sent to a ROAM reader ended: its answer (a version, a key check value; may
 * be empty) or its error. A listener overrides the outcome it acts on.
 */
public interface CommandListener {
    default void onSuccess(String response) {
        Log2.debug("reader command done: %s", response);
    }

    default void onError(String error) {
        Log2.error("reader command failed: " + error);
    }
}
