package ixrarex.payment;

/**
 * Told each time there is progress to show (CallbackRunner calls it from any Runnable slot).
 */
public interface ProgressCallback {
    void onUpdate();
}
