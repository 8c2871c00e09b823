/*
 * Carries one session request: the activity task, a key, the session error code and the
 * DynamicQrReversalController listener. Only the task can be replaced after construction.
 */
package ixrarex.payment;

public class SessionRequest2 {

    public final String key;
    public final ResponseCode sessionError;
    public ActivityContext task;
    public final DynamicQrReversalController listener;

    public SessionRequest2(ActivityContext task, String key, ResponseCode sessionError, DynamicQrReversalController listener) {
        this.task = task;
        this.key = key;
        this.sessionError = sessionError;
        this.listener = listener;
    }
}
