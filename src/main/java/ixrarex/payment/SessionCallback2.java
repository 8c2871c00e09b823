/*
 * Callback for a session's lifecycle: start, stop, text messages and completion.
 */
package ixrarex.payment;

public interface SessionCallback2 {
    void onStart();
    void onStop();
    void onMessage(String message);
    void onComplete();
}
