package ixrarex.payment;

/**
 * One queued reader command: it runs on the device and reports to the callbacks.
 */
public interface ResultListener5 {
    void onResult(DisconnectHelper device, ViewCallbacks callbacks);
}
