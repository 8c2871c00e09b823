package ixrarex.payment;

/**
 * Hears a payment's progress codes and, at the end, its result event.
 */
public interface Handler2 {

    void onProgress(int progress);

    void onResult(Event result);
}
