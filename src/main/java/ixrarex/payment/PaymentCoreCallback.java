package ixrarex.payment;

/**
 * Takes the outcome of a step request to the server, and its progress.
 */
public interface PaymentCoreCallback {
    void onEvent(ServerRequest event);

    void onProgress(int progressCode);
}
