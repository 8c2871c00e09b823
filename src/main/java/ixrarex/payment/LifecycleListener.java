/*
 * Callback contract with two argument-less notifications, onStart and onStop.
 */
package ixrarex.payment;

public interface LifecycleListener {
    void onStart();
    void onStop();
}
