package ixrarex.payment;

/**
 * Callback that receives a single int status.
 */
public interface IntEventListener extends MarkerInterface5 {
    void onStatus(int status);
}
